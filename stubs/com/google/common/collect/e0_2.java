// Stand-in for Guava's Ordering (obfuscated name): a comparator wrapped as an ordering.
package com.google.common.collect;

import java.util.Comparator;

public class e0_2<T> implements Comparator<T> {
    private final Comparator<T> comparator;

    public e0_2(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T first, T second) {
        return comparator.compare(first, second);
    }
}
