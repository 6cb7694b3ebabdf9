// Stand-in for a myTracker internal (obfuscated name).
package com.my.tracker.obfuscated;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public static void a(b_2 owner, l0_2 data, AppSetIdInfo info) {
    }
}
