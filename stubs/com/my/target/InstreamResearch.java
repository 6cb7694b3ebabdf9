// Stand-in for myTarget's InstreamResearch.
package com.my.target;

public class InstreamResearch {
    public static void a(InstreamResearch owner, u2_2 data, String str) {
    }
}
