// Stand-in for a myTracker internal (obfuscated name).
package com.my.tracker.obfuscated;

public class l0_2 {
}
