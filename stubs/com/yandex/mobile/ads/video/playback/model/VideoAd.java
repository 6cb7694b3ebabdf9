// Stand-in for Yandex Ads' VideoAd.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
}
