// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class e6_2 {
    public void b() {
    }
}
