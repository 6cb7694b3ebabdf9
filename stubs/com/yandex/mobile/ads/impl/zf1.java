// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class zf1 {
    public static class b_2 {
    }

    public static void a(zf1 owner, b_2 listener, gi0 event) {
    }
}
