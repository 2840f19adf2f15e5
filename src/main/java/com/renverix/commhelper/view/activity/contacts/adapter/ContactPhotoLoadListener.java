package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class ContactPhotoLoadListener implements com.c.a.b.a.c {

    final ContactSelectAdapter adapter;

    /**
     * @param adapter
     *            the adapter
     * */
    ContactPhotoLoadListener(final ContactSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(View view, Bitmap bitmap) {

        // The view is the photoView passed to the loader in getView, so the cast holds. The loaded
        // bitmap is shown with rounded corners.
        ImageView tmpImageView = (ImageView) view;
        tmpImageView.setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
    }
}
