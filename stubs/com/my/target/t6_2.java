// Stand-in for a myTarget internal (obfuscated name): a stat point at a time in the ad.
package com.my.target;

public class t6_2 {
    public final float a;

    public t6_2(float point) {
        this.a = point;
    }
}
