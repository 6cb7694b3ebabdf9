// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class c0 {
    public static void a(c0 owner) {
    }
}
