// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public class v3_2 {
    public static void a(v3_2 owner, VideoAd ad) {
    }
}
