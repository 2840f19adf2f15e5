package com.image.loader.cache.memory;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 
 * @ClassName:  BaseMemoryCache<K, V> 
 * @Description: 运用键值对存储的内存缓存 
 *
 */
public abstract class BaseMemoryCache<K, V> implements MemoryCache<K, V>
{
  /**
   * @Fields references : 利用同步HashMap来存储键值对
   */
  private final Map<K, Reference<V>> references = Collections.synchronizedMap(new HashMap());

  @Override
  public V get(K key)
  {
    Reference<V> mRef = references.get(key);
    // The referent can be cleared, depending on the reference type createReference builds, so a
    // stored key can still give null.
    return mRef != null ? mRef.get() : null;
  }

  @Override
  public boolean put(K key, V value)
  {
    references.put(key, createReference(value));
    // Always reports success; subclasses decide whether a value counts against a limit.
    return true;
  }

  @Override
  public void remove(K key)
  {
    references.remove(key);
  }

  @Override
  public final Collection<K> keys()
  {
    // Copies the keys while holding the map lock, because iterating a synchronized map's view
    // requires it. Callers get a snapshot.
    synchronized (references)
    {
      return new HashSet<K>(references.keySet());
    }
  }

  @Override
  public void clear()
  {
    references.clear();
  }

  /**
   * @Title: createReference 
   * @Description: 为值创建引用
   * @param value
   */
  protected abstract Reference<V> createReference(V value);
}
