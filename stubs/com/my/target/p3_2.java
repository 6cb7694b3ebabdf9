// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.view.View;

public class p3_2 {
    public static void a(p3_2 owner, View view) {
    }
}
