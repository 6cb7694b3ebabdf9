// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import java.util.HashMap;
import java.util.Map;

public class zu1 {
    public static Map c(ku1 data) {
        return new HashMap();
    }
}
