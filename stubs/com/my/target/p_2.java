// Stand-in for a myTarget internal (obfuscated name): the ad provider; b_2 gets errors, a_2 loads sections.
package com.my.target;

import android.content.Context;

import java.util.Map;

public class p_2 {
    public interface b_2 {
        void a(o_2 error, String fallback);
    }

    public static class a_2 {
        public static void b(Context context, i_2 config, a_2 owner, b_2 provider, String slotId, Map map) {
        }
    }
}
