/*
 * Image-loader callback that, once a contact photo has loaded, puts a rounded-corner copy of the
 * bitmap from ImageUtils into the target view.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class ContactPhotoLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ContactSelectAdapter adapter;

    /**
     * @param adapter
     *            the adapter
     * */
    ContactPhotoLoadListener(final ContactSelectAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The view is cast to ImageView, so it must be the view that was handed to displayImage, as
     * ContactSelectAdapter does with photoView.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

        ((ImageView) view).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
    }
}
