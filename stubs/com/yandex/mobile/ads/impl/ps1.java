// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import kotlin.jvm.functions.Function1;

public class ps1 {
    public static wo b(ps1 owner, String str, Function1 function) {
        return new wo();
    }
}
