// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class z8_2 {
    public static void b(z8_2 owner, String str) {
    }
}
