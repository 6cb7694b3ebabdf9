// Stand-in for Yandex Ads' SliderAd.
package com.yandex.mobile.ads.nativeads;

public class SliderAd {
}
