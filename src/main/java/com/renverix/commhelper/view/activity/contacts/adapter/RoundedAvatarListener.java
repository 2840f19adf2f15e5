/*
 * Image-loader callback that shows each loaded bitmap in its target view with rounded corners,
 * made by ImageUtils.GetRoundedCornerBitmap.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class RoundedAvatarListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
	final ContactGroupAdapter adapter;

	RoundedAvatarListener(ContactGroupAdapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * The target view is cast to ImageView, so this listener fits only loads aimed at an
	 * ImageView.
	 */
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
	{
		((ImageView) view).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
	}
}
