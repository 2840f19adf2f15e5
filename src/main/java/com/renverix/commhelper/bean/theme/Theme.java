/*
 * Theme contract: package name, preview images, cover, name and lookup of string, drawable and
 * color resources by name, plus a download flag.
 */
package com.renverix.commhelper.bean.theme;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class Theme {
    /**
     * These three values are passed as the resource-type argument of Resources.getIdentifier by
     * the theme implementations and ThemeManager.
     */
    public static final String TYPE_STRING="string";
    public static final String TYPE_DRAWABLE="drawable";
    public static final String TYPE_COLOR="color";
    public abstract String getPackageName();
    public abstract ArrayList<Drawable> getPreviews();
    public abstract Bitmap getThemeCover();
    public abstract String getThemeName();
    public abstract String getString(String resName);
    public abstract Drawable getDrawable(String resName);
    public abstract int getColor(String resName);
    public abstract boolean getDownloadState();
}
