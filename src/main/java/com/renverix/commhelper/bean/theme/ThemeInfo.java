/*
 * Theme backed by the resources of another installed package, opened through a package context.
 * Each lookup turns a resource name into an id with getIdentifier, using that package name, and an
 * id of 0 means "not present". Lookups then return null or 0 rather than throwing. Previews are
 * found by counting up theme_preview_N names. Bitmaps are decoded with density scaling or
 * subsampling to limit memory use.
 */
package com.renverix.commhelper.bean.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.IOException;
import java.util.ArrayList;

public class ThemeInfo extends Theme {

	private String mPackageName;
	private Context mContext;
	private Resources mResources;
	private boolean isDownload;
	
	/**
	 * If the package is not found, the exception is only printed, so mPackageName and mResources
	 * stay null and getPackageName returns null.
	 */
	public ThemeInfo(Context context, String packageName) {
		isDownload=false;
	    try {
			// A context for the other package is needed so that getResources returns that
			// package's resources rather than this app's.
			mContext=context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
			mPackageName=packageName;
			mResources=mContext.getResources();
	    } catch(PackageManager.NameNotFoundException ex) {
	    	ex.printStackTrace();
	    }
	}
	
	public String getPackageName() {
		return mPackageName;
	}
	
	/**
	 * Probes theme_preview_1, theme_preview_2 and so on until the first name with no id. For
	 * example, if 1 and 2 exist and 3 does not, two entries are returned and a later
	 * theme_preview_4 is never seen. An entry can be null when every decode attempt ran out of
	 * memory.
	 */
	public ArrayList<Drawable> getPreviews() {
		ArrayList<Drawable> list=new ArrayList<Drawable>();
        boolean flag=false;
        int i=1;
        Drawable drawable;
        String drawName="";
        while(!flag){
            drawName="theme_preview_"+(i++);
            int c=mResources.getIdentifier(drawName, Theme.TYPE_DRAWABLE, getPackageName());
            if(c!=0){
                drawable = getDrawablePreventOverflow(drawName);
                list.add(drawable);
                continue;
            }else{
            	flag=true;
            }
        }
        return list;
	}
	
	/**
	 * Decodes a drawable at a reduced target density, stepping lower after each OutOfMemoryError.
	 * Returns null when the name is missing or all attempts fail.
	 */
	public Drawable getDrawablePreventOverflow(String drawName) {
		BitmapDrawable result = null;
	    int id = mResources.getIdentifier(drawName, Theme.TYPE_DRAWABLE, getPackageName());
	    if(id!=0){
		    TypedValue value = new TypedValue();
	        try {
	            // Opening the raw resource with a TypedValue fills in value.density; the stream is
	            // closed at once because only that metadata is needed.
	            mResources.openRawResource(id,value).close();
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        }
	        BitmapFactory.Options opts=new BitmapFactory.Options();
	        opts.inDensity=value.density;
	        Bitmap bitmap=null;
	        // retry with a lower target density each time decoding runs out of memory
	        for(int t=0;t<5&&bitmap==null;t++){
	            // Targets about 90%, 80%, 70%, 60% and then 50% of the source density; for a 480
	            // source that is about 432 down to about 240, so even the first try is scaled
	            // down.
	            int tmp=(int)(value.density*(1.0-0.1*(t+1)));
	            try{
	                opts.inTargetDensity=tmp;
	                bitmap=BitmapFactory.decodeResource(mResources, id, opts);
	            }catch(OutOfMemoryError ex){
	                ex.printStackTrace();
	                continue;
	            }
	        }
	        if(bitmap!=null){
	            result=new BitmapDrawable(bitmap);
	        }
	    }
	    return result;
	}
	
	/**
	 * Decodes theme_preview_1 as the cover, subsampled so the width ends up near 240 pixels; null
	 * if that resource is absent.
	 */
	public Bitmap getThemeCover() {
		BitmapFactory.Options options = null;
        final int id = mResources.getIdentifier(new StringBuilder(ThemeUtils.preview_theme).append("1").toString(), Theme.TYPE_DRAWABLE, mPackageName);
        Bitmap bitmap=null;
        if (id != 0) {
            options = new BitmapFactory.Options();
            // The first decode reads only the dimensions into options, with no pixel memory
            // allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(mResources, id, options);

            // Integer division: a 1080-wide image gives 4; anything narrower than 240 gives 0,
            // which becomes a sample size of 1 (full size).
            final int ratio = options.outWidth / (240);
            options.inSampleSize = ratio != 0 ? ratio : 1;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeResource(mResources, id, options);
        }
        return bitmap;
	}
	
	public String getThemeName() {
		// Reads the string named theme_name from the theme package; null if the package does not
		// define it.
		return getString("theme_name");
	}
	
	public String getString(String name) {
	    String result=null;
	    // Returns null when the name is undefined or reading it throws; ThemeManager then uses the
	    // app's own string.
	    int id = mResources.getIdentifier(name, Theme.TYPE_STRING, getPackageName());
	      if(id != 0){
	          try {
	              result=mResources.getString(id);
	          } catch (Exception e) {
	              e.printStackTrace();
	          }
	    }
	    return result;
	}
	
	public Drawable getDrawable(String name) {
		Drawable drawable=null;
		int id = mResources.getIdentifier(name, Theme.TYPE_DRAWABLE, mPackageName);
		if(id!=0){
		    try {
		    	// A NotFoundException is swallowed, leaving the result null.
		    	drawable=mResources.getDrawable(id);
		    } catch (Resources.NotFoundException ex) {
		    	
		    }
		}
		return drawable;
	}
	
	/**
	 * Returns 0 when the color is missing; a color really defined as 0 looks the same as a miss to
	 * ThemeManager.
	 */
	public int getColor(String name) {
		int color=0;
		int id = mResources.getIdentifier(name, Theme.TYPE_COLOR, mPackageName);
		if(id!=0){
		    try {
		    	color=mResources.getColor(id);
		    } catch (Resources.NotFoundException ex) {
		    	
		    }
		}
		return color;
	}
	
	public boolean getDownloadState() {
		return isDownload;
	}
	
	/**
	 * Only changes the flag reported by getDownloadState; it starts false in the constructor.
	 */
	public void setDownload(boolean value) {
		isDownload=value;
	}
	
}
