// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class k8_2 {
    public static void a(k8_2 owner, n8_2 data, String str) {
    }
}
