/*
 * A main-thread callback from AsyncImageLoadPool; the bitmap is null when loading failed.
 */
package com.melvenia.control.download.Interface;

public interface IGetImageComplete {
	void onGetImageComplete(int position, android.graphics.Bitmap bitmap);
}
