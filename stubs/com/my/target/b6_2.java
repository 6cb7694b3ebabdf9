// Stand-in for a myTarget internal (obfuscated name): a view controller.
package com.my.target;

import android.view.View;

public class b6_2 {
    public static void a(b6_2 owner, View view) {
    }

    public static void b(b6_2 owner, boolean enabled) {
    }

    public static void c(b6_2 owner, boolean complete) {
    }
}
