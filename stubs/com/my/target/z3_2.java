// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.content.Context;

public class z3_2 {
    public static void a(z3_2 owner, Context context) {
    }
}
