// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class uc_2 {
    public interface g_2 {
        int a_8();
    }

    public int value;

    public static int l(uc_2 owner) {
        return owner.value;
    }
}
