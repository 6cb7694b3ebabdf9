// Stand-in for a Yandex Ads internal (obfuscated name): supplies parameters.
package com.yandex.mobile.ads.impl;

import java.util.Map;

public interface hy1 {
    Map a_6();
}
