// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class t50 {
    public static void c(t50 owner) {
    }
}
