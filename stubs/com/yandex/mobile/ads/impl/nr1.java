// Stand-in for a Yandex Ads internal (obfuscated name): a load request.
package com.yandex.mobile.ads.impl;

public class nr1 {
}
