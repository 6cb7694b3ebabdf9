// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class b5_2 {
    public static class e_2 {
        public void a() {
        }
    }
}
