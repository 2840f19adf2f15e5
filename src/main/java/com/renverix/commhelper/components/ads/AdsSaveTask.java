/*
 * Saves a successful ads response: casts the result to ResNfAdsBean, stores the first item's
 * create time under "lastADtime", inserts all items through AdsDbHelper, then reports 0 to the
 * listener if one is set. Null data, or a null or empty item list, returns without touching
 * storage or the listener.
 */
package com.renverix.commhelper.components.ads;

import com.renverix.commhelper.bean.ads.ResNfAdsBean;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsLoadCallback;

/**
 * <p>
 * Description: <br>
 * 空中营销保存任务类<br>
 */
final class AdsSaveTask implements Runnable {
	final AdsResultCallback owner;
	private final Object adsData;
	private final SmsLoadCallback listener;

	AdsSaveTask(AdsResultCallback adsResultCallback, Object adsDataIn,
			SmsLoadCallback listenerIn) {
		owner = adsResultCallback;
		adsData = adsDataIn;
		listener = listenerIn;
	}

	@Override
	public void run() {
		if (adsData == null) {
			return;
		}
		ResNfAdsBean resBean = (ResNfAdsBean) adsData;
		AdsDbHelper helper = new AdsDbHelper();

		if (resBean.prmOut.items != null && resBean.prmOut.items.size() > 0) {
			// Only the first item's create time is kept as the latest ad time.
			final String adTime = resBean.prmOut.items.get(0).getCreate_time();
			PreferenceHelper preferenceHelper = PreferenceHelper
					.getInstance();
			preferenceHelper.putString(
					"lastADtime", adTime);

			helper.insertHisItems(resBean.prmOut.items);
			if(listener!=null){
				listener.onInitFinished(0);
			}
		}
	}
}
