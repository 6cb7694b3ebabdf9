// Stand-in for a Yandex Ads internal (obfuscated name).
package com.yandex.mobile.ads.impl;

public class ss0 {
    public static class c_2 {
    }

    public static class a_2 {
        public static void e(a_2 owner, ss0 target, c_2 data) {
        }

        public static void c(a_2 owner, ss0 target, rs0.a_2 decision) {
        }
    }
}
