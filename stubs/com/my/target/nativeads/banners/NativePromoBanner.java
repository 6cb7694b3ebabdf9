// Stand-in for myTarget's NativePromoBanner.
package com.my.target.nativeads.banners;

public class NativePromoBanner {
}
