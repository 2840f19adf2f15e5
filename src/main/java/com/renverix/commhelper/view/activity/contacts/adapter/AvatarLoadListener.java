/*
 * Image-loading callback for contact photos. When a load completes, it passes the bitmap through
 * ImageUtils.GetRoundedCornerBitmap and sets the result on the target view.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

/**
 * 加载联系人头像监听器
 * 
 * 
 */
final class AvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final StarredContactAdapter adapter;

	AvatarLoadListener(StarredContactAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The cast is unchecked, so the view given to displayImage must be an ImageView.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		((ImageView) view).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
	}
}
