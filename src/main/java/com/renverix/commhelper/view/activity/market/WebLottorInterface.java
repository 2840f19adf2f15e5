/*
 * Methods the page can call from JavaScript. WebCallAndroid logs its argument, then code 65 calls
 * requestLottorInfo and code 66 calls enterLaidianxiu on MarketActivityHelper. Any other code is
 * only logged.
 */
package com.renverix.commhelper.view.activity.market;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.renverix.commhelper.business.MarketActivityHelper;

public class WebLottorInterface {

	Context context;
	
	WebLottorInterface(Context context){
		this.context=context;
	}
	
	/**
	 * On API 17 and later, only methods with this annotation can be called from page JavaScript.
	 */
	@JavascriptInterface
	public void WebCallAndroid(String backInfo) {
		System.out.println("WebCallAndroid "+backInfo);
		if(backInfo.equals("65")){
			MarketActivityHelper.getInstance().requestLottorInfo(context);
		}else if(backInfo.equals("66")){
			MarketActivityHelper.getInstance().enterLaidianxiu(context);
		}
	}

}
