/*
 * An image loader listener that, once a contact photo has loaded, replaces what the display
 * options drew with a rounded-corner copy made by ImageUtils. The view it receives must be an
 * ImageView, or the cast throws.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.util.ImageUtils;

final class RoundedBitmapCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  final SearchContactAdapter adapter;

  RoundedBitmapCallback(SearchContactAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    ((ImageView)view).setImageBitmap(ImageUtils.GetRoundedCornerBitmap(loadedImage));
  }
}
