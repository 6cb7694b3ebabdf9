// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class a30 {
    public static void b(a30 owner, kp data) {
    }
}
