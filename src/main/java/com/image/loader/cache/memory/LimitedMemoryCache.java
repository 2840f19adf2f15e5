/*
 * Memory cache that, besides BaseMemoryCache's references, holds strong references in values to
 * bitmaps whose sizeOf total stays under sizeLimit. When a new bitmap would overflow the limit,
 * put drops removeNext's victims from values, so they remain only behind the base map's
 * references. remove and clear keep currentSize in step with values.
 */
package com.image.loader.cache.memory;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带大小限制的内存缓存
 * 
 */
public abstract class LimitedMemoryCache extends BaseMemoryCache
{
  /**
   * @Fields sizeLimit : 指定的缓存值
   */
  private final int sizeLimit;

  /**
   * @Fields currentSize : 当前缓存值的总大小
   */
  private final AtomicInteger currentSize;

  /**
   * @Fields values : 强引用到当前存在的缓存值
   */
  private final List<Bitmap> values = Collections.synchronizedList(new LinkedList());

  public LimitedMemoryCache(int sizeLimit)
  {
    this.sizeLimit = sizeLimit;
    currentSize = new AtomicInteger();
    if (sizeLimit > 1024 * 1024 * 16)
    {
      L.w("You set too large memory cache size (more than %1$d Mb)", new Object[] { Integer.valueOf(16) });
    }
  }

  /**
   * 将值存入缓存，如果当前缓存时该值大小超过缓存可存储大小则对缓存原始值进行清楚
   * @param key
   * @param value
   * @return 成功返回true，反之失败
   */
  @Override
  public boolean put(String key, Bitmap value)
  {
    boolean putSucceed = false;
    int valueSize = sizeOf(value);
    int sizeLimit = this.sizeLimit;
    int totalSize = currentSize.get();
    // A bitmap at least as large as the limit is never strongly held. Otherwise, with a limit of
    // 100, a total of 80 and a new size of 30, victims are dropped until the total is 70 or less.
    if (valueSize < sizeLimit)
    {
      while (totalSize + valueSize > sizeLimit)
      {
        Bitmap removedV = removeNext();
        if (values.remove(removedV)) totalSize = currentSize.addAndGet(-sizeOf(removedV));
      }
      values.add(value);
      currentSize.addAndGet(valueSize);
      putSucceed = true;
    }

    // 不管是否添加成功都被放入缓存中
    super.put(key, value);
    return putSucceed;
  }

  @Override
  public Bitmap remove(String key)
  {
    Bitmap value = super.get(key);
    // The size is subtracted only if the bitmap was still strongly held, so an earlier victim is
    // not counted twice.
    if (value != null && values.remove(value)) currentSize.addAndGet(-sizeOf(value));
    return super.remove(key);
  }

  @Override
  public void clear()
  {
    values.clear();
    currentSize.set(0);
    super.clear();
  }

  /**
   * @Title: removeNext 
   * @Description: 抽象删除下一个缓存 
   * @return 删除的缓存值
   */
  protected abstract Bitmap removeNext();

  /**
   * @Title: sizeOf 
   * @Description: 返回缓存值的大小
   * @param value
   */
  protected abstract int sizeOf(Bitmap value);
}
