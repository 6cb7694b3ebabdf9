// Stand-in for a myTarget internal (obfuscated name): orders stat points by time.
package com.my.target;

public final class s8_2 {
    public static int a(t6_2 first, t6_2 second) {
        return Float.compare(first.a, second.a);
    }
}
