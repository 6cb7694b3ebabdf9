// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class d2_2 {
    public static void b(d2_2 owner, k4_2 loader, h2_2 data, String str) {
    }
}
