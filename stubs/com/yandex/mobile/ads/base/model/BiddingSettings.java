// Stand-in for Yandex Ads' BiddingSettings.
package com.yandex.mobile.ads.base.model;

public class BiddingSettings {
}
