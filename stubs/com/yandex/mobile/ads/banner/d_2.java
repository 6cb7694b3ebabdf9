// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.banner;

public class d_2 {
    public static void a(d_2 owner) {
    }
}
