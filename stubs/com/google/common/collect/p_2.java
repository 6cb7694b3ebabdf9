// Stand-in for Guava's ImmutableCollection (obfuscated name): its builder.
package com.google.common.collect;

import java.util.ArrayList;

public abstract class p_2 {
    /** Builder: c adds an element, e builds the list. */
    public static final class a_2 {
        private final ArrayList<Object> items = new ArrayList<>();

        public a_2 c(Object item) {
            // Accepts null here, unlike Guava's builder, which throws NullPointerException.
            items.add(item);
            return this;
        }

        public f0_2 e() {
            return new f0_2(items.toArray());
        }
    }
}
