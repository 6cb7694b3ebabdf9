// Stand-in for a myTarget internal (obfuscated name): click tracking of banners.
package com.my.target;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;

public class t5_2 {
    public static void a(String link, NativePromoBanner banner, Context context) {
    }

    public static void a(String link, NativeBanner banner, Context context) {
    }
}
