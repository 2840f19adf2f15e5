/*
 * Stores a behavior record's input in the award database when its HTTP call ends, with recordState
 * 1 on success and 0 on error; postBehaviorRequest attaches a new instance to each behavior post.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.marketactivity.req.BehaviorRecordRequest;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

final class BehaviorRecordCallback implements BusinessHttp.ResultCallback
{

	@Override
	public void onPreExecute(BusinessRequest param)
	{
	}

	@Override
	public void onSuccess(BusinessRequest param, Object body)
	{
		// paramsObject is the BehaviorRecordRequest that postBehaviorRequest put on the request,
		// so its prmIn is the record being saved.
		BehaviorRecordRequest record = (BehaviorRecordRequest) param.paramsObject;
		record.prmIn.recordState = 1;
		AwardDbHelper dbHelper = AwardDbHelper.getInstance();
		dbHelper.insertBuyRecord(record.prmIn);
	}

	@Override
	public void onError(BusinessRequest param, Object object)
	{

		if (param.paramsObject != null) {
			BehaviorRecordRequest record = (BehaviorRecordRequest) param.paramsObject;
			// On failure the same input is stored, but with state 0 instead of 1.
			record.prmIn.recordState = 0;
			AwardDbHelper dbHelper = AwardDbHelper.getInstance();
			dbHelper.insertBuyRecord(record.prmIn);
		}
	}
}
