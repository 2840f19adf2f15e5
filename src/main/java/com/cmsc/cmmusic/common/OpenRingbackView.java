/*
 * Confirmation screen for turning on the ringback feature. addExtraLayout adds a price line,
 * refresh fills it from the request's open price and description, and buildContent shows a
 * progress bar and hands the work to OpenRingbackThread, which reads this view's state and
 * activity.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class OpenRingbackView extends OrderDetailView {
   private TextView priceText;

   public OpenRingbackView(Context context, Bundle arguments) {
      super(context, arguments);
      this.setInfo("点击“确认”将通过短信开通无线音乐俱乐部会员功能。\n\n");
   }

   @Override
   protected final void addExtraLayout(LinearLayout layout) {
      layout.setPadding(0, 50, 0, 0);
      // Only this method creates priceText, so refresh depends on it having run first.
      this.priceText = new TextView(this.activity);
      this.priceText.setTextAppearance(this.activity, android.R.style.TextAppearance_Medium);
      layout.addView(this.priceText);
   }

   @Override
   protected final void buildContent() {
      this.activity.showProgressBar("请稍候...");
      (new OpenRingbackThread(this)).start();
   }

   @Override
   protected final void refresh() {
      String price = "";
      String description = "";
      // With no request, price and description stay empty, so the price line shows formatPrice of
      // an empty string.
      if(this.request != null) {
         price = this.request.getOpenrbPrice();
         description = this.request.getOpenrbDescription();
      }

      AppLog.infoIfEnabled("TAG", "price = " + price);
      AppLog.infoIfEnabled("TAG", "description = " + description);
      this.titleLayout.setVisibility(View.GONE);
      this.showTip("点击”确认“将开通彩铃功能\n");
      this.priceText.setText("开通彩铃功能价格： " + CmmusicApi.formatPrice(price));
   }
}
