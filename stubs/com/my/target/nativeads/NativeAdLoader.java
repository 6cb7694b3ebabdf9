// Stand-in for myTarget's NativeAdLoader.
package com.my.target.nativeads;

import com.my.target.k_2;
import com.my.target.y5_2;

public class NativeAdLoader {
    public static void a(NativeAdLoader loader, k_2 engine, y5_2 data, String str) {
    }
}
