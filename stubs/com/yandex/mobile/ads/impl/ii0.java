// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class ii0 {
    public interface a_2 {
        void a(gi0 event);
    }
}
