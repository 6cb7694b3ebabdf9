// Stand-in for Dagger's MapBuilder (obfuscated name): d puts an entry, a gives the map.
package a2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2<K, V> {
    private final LinkedHashMap<K, V> map;

    public a_2(int size) {
        this.map = new LinkedHashMap<>(size);
    }

    public a_2<K, V> d(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> a() {
        return Collections.unmodifiableMap(map);
    }
}
