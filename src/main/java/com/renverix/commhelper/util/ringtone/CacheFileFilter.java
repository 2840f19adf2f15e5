/*
 * Accepts only file names starting with cache_, ignoring the directory they are in.
 */
package com.renverix.commhelper.util.ringtone;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter {
	@Override
	public final boolean accept(File dir, String filename) {
		return filename.startsWith("cache_");
	}
}
