// Stand-in for a myTarget internal (obfuscated name): e_2 orders Wi-Fi scan results, strongest first.
package com.my.target;

import android.net.wifi.ScanResult;

public final class e1_2 {
    public static final class e_2 {
        public static int a(ScanResult first, ScanResult second) {
            return Integer.compare(second.level, first.level);
        }
    }
}
