// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class t3_2 {
    public interface a_2 {
        void a();
    }
}
