// Stand-in for a myTarget internal (obfuscated name).
package com.my.target;

public class m9_2 {
    public interface d_2 {
        void a();
    }
}
