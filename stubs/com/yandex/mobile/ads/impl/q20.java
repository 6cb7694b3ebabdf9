// Stand-in for a Yandex Ads internal (obfuscated name): an entry with a priority; a_2.b orders by it.
package com.yandex.mobile.ads.impl;

public final class q20 {
    public final int a;

    public q20(int priority) {
        this.a = priority;
    }

    public static final class a_2 {
        public static int b(q20 first, q20 second) {
            return Integer.compare(first.a, second.a);
        }
    }
}
