// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class qm1 {
    public interface b_2 {
        void a();
    }
}
