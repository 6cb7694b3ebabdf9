// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.view.View;

public class m7 {
    public static void a(m7 owner, View view) {
    }
}
