/*
 * Resolves Html image tags for SmsCreateMessage by reading each source string as a drawable
 * resource id. It returns that drawable with bounds set to its intrinsic size.
 */
package com.renverix.commhelper.view.activity.sms;

import android.graphics.drawable.Drawable;

final class DrawableImageGetter implements android.text.Html.ImageGetter {
  DrawableImageGetter(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final Drawable getDrawable(String source) {
    // A source that is not a decimal integer makes parseInt throw NumberFormatException.
    int id = Integer.parseInt(source);
    Drawable drawable = activity.getResources().getDrawable(id);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
        .getIntrinsicHeight());
    return drawable;
  }

  final SmsCreateMessage activity;
}
