// Stand-in for a Yandex Ads internal (obfuscated name): hears a loaded response.
package com.yandex.mobile.ads.impl;

public interface pd_2 {
    void a(String str);
}
