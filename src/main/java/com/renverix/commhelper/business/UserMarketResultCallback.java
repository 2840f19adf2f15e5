/*
 * Applies the market-record reply to the in-memory UserData and preferences. It sets the two type
 * flags and the type-6 creation time, and for type 9 stores the remark both as the money value and
 * under KEY_ACTION_COUNT. It then stamps today under USER_MARKET_RESULT_DATE.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.res.UserMarketResultResponse;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

final class UserMarketResultCallback implements BusinessHttp.ResultCallback
{

	final MarketRequestManager marketManager;

	UserMarketResultCallback(MarketRequestManager marketManager)
	{
		super();
		this.marketManager = marketManager;
	}

	@Override
	public void onPreExecute(BusinessRequest param)
	{
	}

	@Override
	public void onSuccess(BusinessRequest param, Object object)
	{
		try
		{
			// Only replies whose request declared UserMarketResultResponse as its result class are
			// handled; any exception during the update is caught and printed.
			if (UserMarketResultResponse.class.equals(param.classResult))
			{
				UserMarketResultResponse rsp = (UserMarketResultResponse) object;
				if (rsp.prmOut!=null)
				{
					UserData.getInstance().setHasType6(rsp.prmOut.type6);
					UserData.getInstance().setHasType9(rsp.prmOut.type9);
					if (rsp.prmOut.type6data != null) {
						UserData.getInstance().setType6Time(rsp.prmOut.type6data.createtime);
					}

					// The type-9 remark is used only when the flag is true; a null remark is still
					// set in UserData but is not written to preferences.
					if (rsp.prmOut.type9data != null && rsp.prmOut.type9) {
						UserData.getInstance().setType9Money(rsp.prmOut.type9data.remark);

						if (rsp.prmOut.type9data.remark != null) {
							SharedPreferencesUtils.getInstance(CommHelperApp.appContext).submitString("KEY_ACTION_COUNT", rsp.prmOut.type9data.remark);
						}
					}

					// 更新领取标志
					PreferenceHelper.getInstance().putString("USER_MARKET_RESULT_DATE", DateUtils.getToday());

				}

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onError(BusinessRequest param, Object object)
	{

	}

}
