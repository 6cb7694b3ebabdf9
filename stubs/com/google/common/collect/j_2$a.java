// Stand-in for Guava's ComparisonChain (obfuscated name): f starts a chain with a first result;
// a and b add comparisons that count only while all earlier ones were equal; e gives the result.
package com.google.common.collect;

import java.util.Comparator;

public final class j_2$a {
    private final int result;

    private j_2$a(int result) {
        this.result = result;
    }

    public static j_2$a f(int result) {
        return new j_2$a(result);
    }

    public j_2$a a(int first, int second) {
        return result != 0 ? this : new j_2$a(Integer.compare(first, second));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public j_2$a b(Object first, Object second, Comparator comparator) {
        return result != 0 ? this : new j_2$a(comparator.compare(first, second));
    }

    public int e() {
        return result;
    }
}
