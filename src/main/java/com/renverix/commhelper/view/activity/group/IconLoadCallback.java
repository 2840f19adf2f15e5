package com.renverix.commhelper.view.activity.group;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.j;

final class IconLoadCallback extends j {

	final AppDetailActivity activity;

	IconLoadCallback(AppDetailActivity appDetailActivity) {
		activity = appDetailActivity;
	}

	@Override
	public final void a(View imageView, Bitmap loadedImage) {
		activity.appIcon.setImageBitmap(loadedImage);
	}

}
