// Stand-in for a myTracker internal (obfuscated name).
package com.my.tracker.obfuscated;

public class q {
    public static void d(q owner) {
    }
}
