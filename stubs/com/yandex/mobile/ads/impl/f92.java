// Stand-in for a Yandex Ads internal (obfuscated name) that the splash screen takes as its default readiness: it never asks to keep the splash.
package com.yandex.mobile.ads.impl;

import splash.SplashReadiness;

public class f92 implements SplashReadiness {
    public final int kind;

    public f92(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
