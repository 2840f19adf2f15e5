/*
 * When the image loader finishes a contact photo, this swaps the view's bitmap for the copy
 * returned by ImageUtils.GetRoundedCornerBitmap. The target view must be an ImageView, as
 * bindHead's headView is.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class RoundedImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ContactsAdapter adapter;
    
    RoundedImageListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
        ((ImageView) v).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
    }
}
