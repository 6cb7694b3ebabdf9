// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

public class yk0 {
    public static void k(Set listeners, VideoAd ad) {
    }
}
