/*
 * Main-thread handler that the banner activity drives by message code. Codes 0 and 11 close the
 * result dialog, reset errorCount to 5 and stop the timer; 999 starts the lottery; 1000 shows the
 * arrears notice and starts a countdown; 2000 opens sharing; 6 finishes the activity; other codes
 * are ignored.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.os.Handler;
import android.os.Message;

final class BannerHandler extends Handler
{
  final BannerWebAcitivity activity;

  BannerHandler(BannerWebAcitivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    if (msg.what == 0)
    {
    	this.activity.resultDialog.dismiss();
    	this.activity.errorCount =5;
    	this.activity.timer.cancel();
    }
    else
    {
      if (msg.what == 999)
      {
    	  this.activity.startLottery(); return; 
      }
      if (msg.what == 1000)
      {
    	this.activity.resultDialog.setMessage("您已欠费停机，请先进行充值后再参与抽奖");
        this.activity.resultDialog.show();
        // If only CountdownTask ticks follow, they send 9, 8, 7 and then 6, which finishes the
        // activity before 0 is reached.
        this.activity.errorCount =10;
        this.activity.startTimer();
      }else {
    	    if (msg.what == 2000)
    	    {
    	      this.activity.openShare();
    	      return;
    	    }
    	    if (msg.what == 6)
    	    {
    	    	this.activity.finish();
    	    	this.activity.timer.cancel();
    	    	return;
    	    }
    	    if (msg.what == 11)
    	    {
    	    	this.activity.resultDialog.dismiss();
    	    	this.activity.errorCount =5;
    	    	this.activity.timer.cancel();
    	    	return;
    	    }
    	  }
    }
  }
}
