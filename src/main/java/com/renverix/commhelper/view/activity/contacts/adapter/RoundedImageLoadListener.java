package com.renverix.commhelper.view.activity.contacts.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class RoundedImageLoadListener implements com.c.a.b.a.c {
    
    final ContactsExpandableAdapter adapter;
    
    RoundedImageLoadListener(ContactsExpandableAdapter adapter)
    {
        this.adapter = adapter;
    }
    /**
     * Casts the target to ImageView and shows a copy rounded by ImageUtils.GetRoundedCornerBitmap.
     */
    @Override
    public final void a(View imageView, Bitmap loadedImage) {
        ((ImageView) imageView).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(loadedImage));
    }
}
