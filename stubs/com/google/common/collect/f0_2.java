// Stand-in for Guava's ImmutableList (obfuscated name): a read-only list over an array.
package com.google.common.collect;

import java.util.AbstractList;

public class f0_2<E> extends AbstractList<E> {
    private final Object[] items;

    f0_2(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
