/*
 * Concrete SizeLimitedDiskCache that measures files in bytes; the one-argument constructor uses
 * HashCodeFileNameGenerator and a 2 MB limit (1024 * 1024 * 2 = 2,097,152 bytes).
 */
package com.image.loader.cache.disk.impl;

import com.image.loader.cache.disk.SizeLimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

/**
 * 根据文件字节大小来限制硬盘缓存值
 *
 */
public final class FileLengthDiskCache extends SizeLimitedDiskCache
{
  /**
   * @param cacheDir
   */
  public FileLengthDiskCache(File cacheDir)
  {
    this(cacheDir, new HashCodeFileNameGenerator(), 1024 * 1024 * 2);
  }

  /**
   * @param cacheDir
   * @param fileNameGenerator
   * @param maxSize
   */
  public FileLengthDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize)
  {
    super(cacheDir, fileNameGenerator, maxSize);
    
    // A limit under 2 MB is still applied as given; the only effect of this check is the added L.w
    // call.
    if (maxSize < 1024 * 1024 * 2) 
    {
      L.w("You set too small disc cache size (less than %1$d Mb)", new Object[] { Integer.valueOf(2) });
    }
  }

  @Override
  protected final int getFileSize(File file)
  {
    // File.length() gives 0 for a missing file, and the int cast wraps for files beyond
    // Integer.MAX_VALUE bytes.
    return (int) file.length();
  }
}
