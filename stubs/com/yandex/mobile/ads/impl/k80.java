// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import android.view.View;

public class k80 {
    public static void b(k80 owner, View view) {
    }
}
