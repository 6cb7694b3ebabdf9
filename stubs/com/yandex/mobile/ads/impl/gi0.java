// Stand-in for a Yandex Ads internal (obfuscated name): a player event.
package com.yandex.mobile.ads.impl;

public class gi0 {
}
