// Stand-in for a Yandex Ads internal (obfuscated name): the bidding loader.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.base.model.BiddingSettings;

public class oc_2 {
    public static void a(oc_2 owner, nr1 request, String str) {
    }

    public static void b(oc_2 owner, BiddingSettings settings, nr1 request) {
    }
}
