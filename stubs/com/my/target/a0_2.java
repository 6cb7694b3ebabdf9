// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class a0_2 {
    public static class e_2 {
        public interface a_2 {
            void a();
        }
    }

    public static void g(a0_2 owner) {
    }
}
