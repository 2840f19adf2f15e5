/*
 * Handles the reply to the daily market-list request. It replaces the stored presents with the
 * returned data, starts the lottery visibility service, and records today's date so
 * requestMarketList skips further requests today.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.marketactivity.res.ResMarketList;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.floatwindow.LottorVisibleService;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

final class MarketListCallback implements BusinessHttp.ResultCallback
{
	@Override
	public void onPreExecute(BusinessRequest param)
	{
	}

	@Override
	public void onSuccess(BusinessRequest param, Object object)
	{
		ResMarketList response = (ResMarketList) object;

		if (response.prmOut != null)
		{
			AwardDbHelper dbHelper = AwardDbHelper.getInstance();
			dbHelper.replacePresents(response.prmOut.data);

			LottorVisibleService.startLottorService(MarketRequestManager.appContext);
		}
		// The date is saved even when prmOut is null, so an empty reply still counts as today's
		// fetch.
		PreferenceHelper.getInstance().putString(
				"market_list_insert_date",
				DateUtils.getToday());
	}

	@Override
	public void onError(BusinessRequest param, Object object)
	{
	}
}
