// Stand-in for a myTracker internal (obfuscated name): tracks link clicks.
package com.my.tracker.obfuscated;

public class q0_2 {
    public static void b(q0_2 tracker, String link, String clickArea) {
    }
}
