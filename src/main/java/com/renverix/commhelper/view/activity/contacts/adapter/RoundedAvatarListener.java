package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

/**
 * Image load callback that swaps in a rounded-corner copy of the bitmap. The view must be an
 * ImageView or the cast throws.
 */
final class RoundedAvatarListener implements com.c.a.b.a.c
{
	final ContactGroupAdapter adapter;

	RoundedAvatarListener(ContactGroupAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void a(View view, Bitmap bitmap)
	{
		((ImageView) view).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
	}
}
