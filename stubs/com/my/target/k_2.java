// Stand-in for a myTarget internal (obfuscated name): the section loader; b_2 receives a loaded section.
package com.my.target;

import android.content.Context;

import java.util.List;

public class k_2 {
    public interface b_2 {
        void a(n_2 data, String str);
    }

    public static void c(k_2 engine, b_2 listener, w4_2 section, List items, p_2 provider, Context context, w6_2 settings, o_2 error, String fallback) {
    }

    public static void b(k_2 engine, w4_2 params, Context context, n_2 data, String str) {
    }
}
