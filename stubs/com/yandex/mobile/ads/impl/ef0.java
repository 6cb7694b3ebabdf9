// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import java.util.List;

public class ef0 {
    public interface a_2 {
        List a_7();
    }
}
