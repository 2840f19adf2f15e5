/*
 * Runnable that seeds a SizeLimitedDiskCache's shared bookkeeping from disk: it adds up
 * getFileSize for every entry in the cache directory, records each entry's lastModified time in
 * fileTimes, and then replaces currentSize with the sum.
 */
package com.image.loader.cache.disk;

import java.io.File;

/**
 * 
 * @ClassName:  DirScanTask 
 * @Description: 扫描缓存目录，记录已有文件的时间并统计总大小
 *
 */
final class DirScanTask implements Runnable
{
  /**
   * @param sizeLimitedDiskCache
   */
  DirScanTask(SizeLimitedDiskCache sizeLimitedDiskCache)
  {
    cache = sizeLimitedDiskCache;
  }

  /**
   * @Fields cache : SizeLimitedDiskCache
   */
  final SizeLimitedDiskCache cache;

  @Override
  public final void run()
  {
    File[] files = cache.getDirectory().listFiles();
    // A null listing, as for a missing directory, leaves the cache state untouched.
    if (files != null)
    {
      int totalSize = 0;
      for (File file : files)
      {
        totalSize += cache.getFileSize(file);
        cache.fileTimes.put(file, file.lastModified());
      }
      cache.currentSize.set(totalSize);
    }
  }
}
