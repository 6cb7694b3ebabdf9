// Stand-in for Guava's ImmutableCollection (obfuscated name): its builder and shared constant.
package com.google.common.collect;

import java.util.ArrayList;

public abstract class p_2 {
    public static final b_2 d = new b_2();

    /** The shared constant read before building. */
    public static final class b_2 {
    }

    /** Builder: c adds an element, e builds the list. */
    public static final class a_2 {
        private final ArrayList<Object> items = new ArrayList<>();

        public a_2 c(Object item) {
            items.add(item);
            return this;
        }

        public f0_2 e() {
            return new f0_2(items.toArray());
        }
    }
}
