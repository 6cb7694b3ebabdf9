// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class s2_2 {
    public interface b_2 {
        void d();
    }
}
