// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import android.graphics.RectF;
import android.widget.ImageView;

public class ij1 {
    public static void b(ij1 owner, RectF rect, ImageView view) {
    }
}
