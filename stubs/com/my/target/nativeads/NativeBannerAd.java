// Stand-in for myTarget's NativeBannerAd.
package com.my.target.nativeads;

import com.my.target.y5_2;

public class NativeBannerAd {
    public static void a(NativeBannerAd ad, y5_2 data, String str) {
    }
}
