// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

import android.content.Context;

public class d_2 {
    public interface b_2 {
        void a(Context context);
    }
}
