/*
 * Image-loader callback that, once a contact photo finishes loading, replaces the image view's
 * bitmap with a rounded-corner copy from ImageUtils.GetRoundedCornerBitmap.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class RoundedImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    
    final ContactsExpandableAdapter adapter;
    
    RoundedImageLoadListener(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }
    /**
     * Only completion is overridden; the other SimpleImageLoadingListener callbacks stay empty.
     */
    @Override
    public final void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
        ((ImageView) imageView).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(loadedImage));
    }
}
