package cn.com.prinofen.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A map from a key to the list of values put under it. */
public class MultiValueMap<K, V> {
    private final HashMap<K, List<V>> mMap;

    public MultiValueMap(int capacity) {
        mMap = new HashMap<K, List<V>>(capacity);
    }

    public synchronized void put(K key, V value) {
        List<V> list = mMap.get(key);
        if (list == null) {
            list = new ArrayList<V>();
            mMap.put(key, list);
        }
        list.add(value);
    }

    public synchronized List<V> get(K key) {
        return mMap.get(key);
    }

    public synchronized boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    public synchronized void clear() {
        mMap.clear();
    }
}
