// Stand-in for myTarget's NativeBannerAdLoader.
package com.my.target.nativeads;

import com.my.target.k_2;
import com.my.target.y5_2;

public class NativeBannerAdLoader {
    public static void a(NativeBannerAdLoader loader, k_2 engine, y5_2 data, String str) {
    }
}
