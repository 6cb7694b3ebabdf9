// Stand-in for a myTracker internal (obfuscated name): orders Wi-Fi scan results, strongest first.
package com.my.tracker.obfuscated;

import android.net.wifi.ScanResult;

public final class l_2 {
    public static int b(ScanResult first, ScanResult second) {
        return Integer.compare(second.level, first.level);
    }
}
