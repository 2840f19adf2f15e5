/*
 * Rounds the corners of each loaded conversation avatar bitmap and puts the result into the target
 * view, which must be an ImageView or the cast fails.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class ConversationAvatarListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final SmsConversationAdapter adapter;

    ConversationAvatarListener(SmsConversationAdapter adapter) {
	this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	// Runs only on successful loads, so placeholder and failure images are shown unrounded.
	Bitmap rounded = ImageUtils
		.GetRoundedCornerBitmap(loadedImage);
	((ImageView) view).setImageBitmap(rounded);
    }
}
