/*
 * Receives the icon bitmap from the image load started in AppDetailActivity.onCreate and puts it
 * into the activity's icon view.
 */
package com.renverix.commhelper.view.activity.group;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class IconLoadCallback extends SimpleImageLoadingListener {

	final AppDetailActivity activity;

	IconLoadCallback(AppDetailActivity appDetailActivity) {
		activity = appDetailActivity;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
		activity.appIcon.setImageBitmap(loadedImage);
	}

}
