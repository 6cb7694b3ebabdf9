// Stand-in for a Yandex Ads internal (obfuscated name): builds report parameters.
package com.yandex.mobile.ads.impl;

import java.util.HashMap;
import java.util.Map;

public class hl {
    public static Map b(hl owner, cl data) {
        return new HashMap();
    }
}
