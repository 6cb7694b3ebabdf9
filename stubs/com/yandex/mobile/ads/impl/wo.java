// Stand-in for a Yandex Ads internal (obfuscated name): a parsed value.
package com.yandex.mobile.ads.impl;

public class wo {
}
