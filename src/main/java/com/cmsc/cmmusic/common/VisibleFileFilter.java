/*
 * File filter used by the directory scan's listFiles call. It rejects hidden entries and applies a
 * suffix test to the upper-cased name, which directories bypass.
 */
package com.cmsc.cmmusic.common;

import java.io.File;
import java.io.FileFilter;

final class VisibleFileFilter implements FileFilter {
    
    final FilePickerDialog dialog;
    
    VisibleFileFilter(FilePickerDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public final boolean accept(File file){
        
        String name = file.getName();
        boolean bValue = !file.isHidden();
        String str = name.toUpperCase();
        bValue = bValue
        && (str.endsWith("") || file.isDirectory());
        
        
        return bValue;
        
    }
    
}
