// Stand-in for myTarget's ImageData.
package com.my.target.common.models;

public class ImageData {
}
