// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class t3_2 {
    public void k() {
    }
}
