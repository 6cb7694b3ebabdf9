// Stand-in for a Yandex Ads internal (obfuscated name): parses a named value.
package com.yandex.mobile.ads.impl;

import function.UnaryFunction;

public interface qs1 {
    wo a(String str, UnaryFunction function);
}
