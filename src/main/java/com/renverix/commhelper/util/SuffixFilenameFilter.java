/*
 * Accepts a directory entry when its name ends with the stored suffix. The match is
 * case-sensitive, and an empty suffix accepts every name.
 */
package com.renverix.commhelper.util;

import java.io.File;
import java.io.FilenameFilter;

final class SuffixFilenameFilter implements FilenameFilter {

    private final String suffix;
    final FileUtils fileUtils;
    SuffixFilenameFilter(FileUtils fileUtils,String suffix) {
        this.fileUtils=fileUtils;
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(this.suffix);
    }


}
