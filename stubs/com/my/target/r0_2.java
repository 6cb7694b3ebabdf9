// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.view.View;

public class r0_2 {
    public static void a(r0_2 owner, View view) {
    }
}
