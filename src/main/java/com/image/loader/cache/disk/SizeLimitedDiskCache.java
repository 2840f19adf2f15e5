/*
 * Disk cache that keeps the summed size of its files within maxSize by deleting the file with the
 * oldest timestamp. fileTimes maps each known file to when it was last stored or read, and
 * currentSize holds the running total. A DirScanTask on a thread started by the constructor seeds
 * both, and addFile, getFile and evictOldest keep them current. Subclasses choose the size unit
 * through getFileSize, and addFile measures the file on disk, so it must run after the file is
 * written.
 */
package com.image.loader.cache.disk;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带大小限制的硬盘Cache，大小由getFileSize计算
 * 
 */
public abstract class SizeLimitedDiskCache extends BaseDiskCache
{
  /**
   * @Fields fileTimes : 用于存放所有文件及其被加入或访问cache的时间
   */
  final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
  
  /**
   * @Fields maxSize : 缓存大小的最大允许值
   */
  private final int maxSize;
  
  /**
   * @Fields currentSize : 缓存总数值（原子操作）
   */
  final AtomicInteger currentSize;

  public SizeLimitedDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize)
  {
    super(cacheDir, null, fileNameGenerator);
    
    this.maxSize = maxSize;
    currentSize = new AtomicInteger();
    DirScanTask dirScanTask = new DirScanTask(this);
    new Thread(dirScanTask).start();
  }

  public final void addFile(File file)
  {
    int currentSize;
    int fileSize = getFileSize(file);
    // With maxSize 100, currentSize 90 and a 30-unit file, the oldest files are deleted until the
    // total is 70 or less; a -1 (nothing tracked) stops the loop even when the total is still over
    // the limit.
    for (currentSize = this.currentSize.get(); (fileSize + currentSize) > maxSize;)
    {
      int evictOldest = evictOldest();
      if (evictOldest == -1) break;
      // A 0 frees nothing but drops an entry, so the next pass finds the next oldest file.
      currentSize = this.currentSize.addAndGet(-evictOldest);
    }
    
    this.currentSize.addAndGet(fileSize);
    Long now = Long.valueOf(System.currentTimeMillis());
    // Stamping the file keeps its on-disk age in line with fileTimes for a later DirScanTask.
    file.setLastModified(now.longValue());
    fileTimes.put(file, now);
  }

  @Override
  public final File getFile(String imageUri)
  {
    // Every lookup refreshes the timestamp, so files being read are evicted later than untouched
    // ones.
    File file = super.getFile(imageUri);
    Long now = Long.valueOf(System.currentTimeMillis());
    file.setLastModified(now.longValue());
    fileTimes.put(file, now);
    
    return file;
  }

  /**
   * @Title: evictOldest 
   * @Description:  删除缓存目录中最旧的文件
   * @return 缓存为空返回-1，文件不存在返回0，否则返回该文件的大小
   */
  private int evictOldest()
  {
    int freed = -1;
    if (!fileTimes.isEmpty())
    {
      File file = null;
      Set<Map.Entry<File, Long>> entrys = fileTimes.entrySet();
      // Iterating a synchronized map's entry set needs the map's own lock; inside it, a linear
      // scan keeps the entry with the smallest time.
      synchronized (fileTimes)
      {
        Long minValue = null;
        Iterator<Map.Entry<File, Long>> iterator = entrys.iterator();
        Map.Entry<File, Long> entry;
        while (iterator.hasNext())
        {
          entry = iterator.next();
          if (file == null) 
          {
            file = entry.getKey();
            minValue = entry.getValue();
            continue;
          }
          long time = entry.getValue().longValue();
          if (time < minValue.longValue())
          {
            file = entry.getKey();
            minValue = Long.valueOf(time);
          }
        }
      }
      
      freed = 0;
      if (file != null)
      {
        if (file.exists())
        {
          // A file that cannot be deleted also counts as 0 bytes; its entry is removed so the next
          // pass moves on.
          int fileSize = getFileSize(file);
          boolean fileIsDeleted = file.delete();
          if (fileIsDeleted) freed = fileSize;
          fileTimes.remove(file);
        } 
        else
        {
          fileTimes.remove(file);
        }
      }
    }
    return freed;
  }
  
  /**
   * @Title: getFileSize 
   * @Description: 返回文件大小
   * @param file
   */
  protected abstract int getFileSize(File file);
}
