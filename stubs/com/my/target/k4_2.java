// Stand-in for a myTarget internal (obfuscated name): an ad loader.
package com.my.target;

public class k4_2 {
}
