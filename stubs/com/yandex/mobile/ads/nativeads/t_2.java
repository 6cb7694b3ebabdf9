// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.nativeads;

public class t_2 {
    public static void d(t_2 owner, SliderAd ad) {
    }
}
