/*
 * Lets AsyncImageLoadPool find a saved copy of an image and save newly downloaded ones.
 */
package com.melvenia.control.download.Interface;

public interface IOnGetImageSuccess {
	String getLocalSavePath(String url);

	void onGetImageSuccess(String url, android.graphics.Bitmap bitmap);
}
