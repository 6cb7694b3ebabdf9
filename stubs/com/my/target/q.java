// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.view.View;

public class q {
    public interface a_2 {
        void a();
    }

    public static void a(q owner, View view) {
    }
}
