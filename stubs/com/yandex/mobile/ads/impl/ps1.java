// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import function.UnaryFunction;

public class ps1 {
    public static wo b(ps1 owner, String str, UnaryFunction function) {
        return new wo();
    }
}
