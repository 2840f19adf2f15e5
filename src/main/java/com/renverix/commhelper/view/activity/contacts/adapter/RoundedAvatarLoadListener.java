/*
 * Image-loader callback for contact photos. When a load completes, it shows the result of
 * ImageUtils.GetRoundedCornerBitmap instead of the loaded bitmap. The target must be an ImageView,
 * since it is cast without a check.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class RoundedAvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ContactExpandableAdapter adapter;

     RoundedAvatarLoadListener(ContactExpandableAdapter contactExpandableAdapter) {
        adapter = contactExpandableAdapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        ((ImageView) view).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(bitmap));
    }
}
