/*
 * Memory cache that stores each bitmap behind a Reference produced by the subclass's
 * createReference, so the reference type decides whether the garbage collector may reclaim a
 * cached bitmap. All entries live in one synchronized map keyed by string.
 */
package com.image.loader.cache.memory;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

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
public abstract class BaseMemoryCache implements MemoryCache
{
  /**
   * @Fields references : 利用同步HashMap来存储键值对
   */
  private final Map<String, Reference<Bitmap>> references = Collections.synchronizedMap(new HashMap());

  @Override
  public Bitmap get(String key)
  {
    Reference<Bitmap> mRef = references.get(key);
    // Null is returned both for an unknown key and for a reference whose bitmap has been cleared.
    return mRef != null ? mRef.get() : null;
  }

  @Override
  public boolean put(String key, Bitmap value)
  {
    references.put(key, createReference(value));
    return true;
  }

  @Override
  public Bitmap remove(String key)
  {
    Reference<Bitmap> removed = references.remove(key);
    return removed != null ? removed.get() : null;
  }

  @Override
  public final Collection<String> keys()
  {
    // The copy is taken under the map's lock, giving callers a snapshot they can iterate without
    // holding it.
    synchronized (references)
    {
      return new HashSet<String>(references.keySet());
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
  protected abstract Reference<Bitmap> createReference(Bitmap value);
}
