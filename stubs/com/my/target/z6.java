// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class z6 {
    public void a() {
    }
}
