// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.content.Context;

import java.util.List;

public class t8_2 {
    public static void c(t8_2 owner, List stats, Context context) {
    }
}
