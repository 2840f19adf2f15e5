/*
 * Worker for OpenSongMonthView's confirm, choosing the route by the view's state. On net it posts
 * the checked radio id as the package type, hands the parsed Result back, and asks the activity to
 * refresh its state on "000000". On sms it sends a "BYQQ" SMS with the same id, shows a toast and
 * returns a null result. Any exception shows "开通包月失败" and returns a null result, and the progress
 * dialog is always hidden.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;

final class OpenSongMonthThread extends Thread
{

    OpenSongMonthThread(OpenSongMonthView opensongmonthview)
    {
        super();
        owner = opensongmonthview;
    }

    public final void run()
    {
    	Result result2 = null;
        try
        {
            switch (owner.state)
            {
            case net:
            	 // The checked button's id is the package type; for example, the default "10元包月"
            	 // option has id 2 and sends "<type>2</type>".
            	 result2 = CmmusicApi.parseOwnRingOrder(HttpRequestHelper.postString(owner.activity, "http://203.0.113.1:90/wapServer/1.0/song/open", CmmusicApi.wrapRequestXml("<type>" + String.valueOf(owner.radioGroup.getCheckedRadioButtonId()) + "</type>")));
                OrderDetailView orderdetailview = null;
                // refreshState runs only when returnResult yields a view and the reply code is
                // "000000".
                if ((orderdetailview = (OrderDetailView)owner.activity.returnResult(result2)) != null && result2 != null && "000000".equals(result2.getResCode())){
                	owner.activity.refreshState();
                }

                break;
            case sms:
	            Log.d("OpenMemberView", "open songmonth by sms");
	            String channel = owner.arguments.getString("Channel");
	            SmsSender.sendSms(owner.activity, "BYQQ", channel, String.valueOf(owner.radioGroup.getCheckedRadioButtonId()), null);
	    		owner.activity.showToast("开通包月短信已发送");
	            owner.activity.returnResult((Result) null);
            }
        }
        catch (Exception exception)
        {
        	exception.printStackTrace();
        	owner.activity.showToast("开通包月失败");
        	owner.activity.returnResult((Result) null);
        }
        finally
        {
        	owner.activity.hideProgress();
        }
        return;
    }

    final OpenSongMonthView owner;
}
