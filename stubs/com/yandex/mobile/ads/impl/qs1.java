// Stand-in for a Yandex Ads internal (obfuscated name): parses a named value.
package com.yandex.mobile.ads.impl;

import kotlin.jvm.functions.Function1;

public interface qs1 {
    wo a(String str, Function1 function);
}
