/*
 * Maps non-null keys to values in a HashMap that takes no new writes once it holds 500 entries and
 * never evicts anything. Each successful get adds one to a hit count kept inside the entry.
 */
package app.image.cache;

import java.util.HashMap;

public abstract class BoundedCache<K, V> {
    private static final int MAX_ENTRIES = 500;
    private final HashMap<K, CacheEntry<V>> entries = new HashMap<K, CacheEntry<V>>();

    protected BoundedCache() {
    }

    public boolean put(K key, V value) {
        // The size check comes first, so a full cache also refuses a key it already holds. At 500
        // entries no value can be replaced until remove or clear frees room.
        if (entries.size() >= MAX_ENTRIES || key == null) {
            return false;
        }

        CacheEntry<V> entry = new CacheEntry<V>();
        entry.value = value;
        entries.put(key, entry);

        return true;
    }

    public final V get(K key) {
        if (key != null) {
            CacheEntry<V> entry = entries.get(key);

            if (entry != null) {
                entry.hits++;
                return entry.value;
            }
        }

        return null;
    }

    public V remove(K key) {
        CacheEntry<V> oldValue = entries.remove(key);

        return oldValue != null ? oldValue.value : null;
    }

    public void clear() {
        entries.clear();
    }

    private static final class CacheEntry<V> {
        int hits;
        V value;
    }
}
