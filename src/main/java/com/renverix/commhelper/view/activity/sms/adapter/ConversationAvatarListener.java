package com.renverix.commhelper.view.activity.sms.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

/**
 * Callback is only passed together with the avatar ImageView, so the cast holds. The loaded image
 * is rounded before it is shown.
 */
final class ConversationAvatarListener implements com.c.a.b.a.c {
    final SmsConversationAdapter adapter;

    ConversationAvatarListener(SmsConversationAdapter adapter) {
	this.adapter = adapter;
    }

    @Override
    public void a(View view, Bitmap loadedImage) {
	Bitmap rounded = ImageUtils
		.GetRoundedCornerBitmap(loadedImage);
	((ImageView) view).setImageBitmap(rounded);
    }
}
