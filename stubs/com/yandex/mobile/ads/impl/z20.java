// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import java.util.ArrayList;
import java.util.List;

public class z20 {
    /** A copy of the list. */
    public static List n(List list) {
        return new ArrayList(list);
    }
}
