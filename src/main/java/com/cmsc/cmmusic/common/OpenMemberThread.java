/*
 * Opens the top membership tier on a worker thread, choosing the route by the owning view's state.
 * On net it posts a type-3 open request, parses the reply, and routes the Result by the activity
 * intent's "ReqType": 16 sends it straight back, 17 hands it to an OpenMvMonthView, and any other
 * value hands it to an OrderDetailView. On sms it sends a "BYHY" SMS carrying the checked option's
 * tag and returns a null result. Any exception shows "开通失败", and the finally block hides the
 * progress dialog on every path.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;
import android.widget.RadioButton;

import com.cmsc.cmmusic.common.model.MVMonthPolicy;
import com.cmsc.cmmusic.common.model.Result;

final class OpenMemberThread extends Thread
{

    OpenMemberThread(OpenMemberView openmemberview)
    {
        super();
        view = openmemberview;
    }

    public final void run()
    {
        Result result2 = null;
        String postString;
        String channel;
        try
        {
            // A state other than net or sms does nothing, but the progress dialog is still hidden.
            switch (view.state)
            {
            case net:
            	result2 = CmmusicApi.parseOwnRingOrder(HttpRequestHelper.postString(view.activity, "http://203.0.113.1:90/wapServer/1.0/user/member/open", CmmusicApi.wrapRequestXml("<type>" + "3" + "</type>")));
                if (view.activity.getIntent().getIntExtra("ReqType", -1) == 16)
                {
                    view.activity.sendResult(result2);
                }else if (view.activity.getIntent().getIntExtra("ReqType", -1) == 17){
                	// returnResult's return value is cast to the view type expected for this
                	// request type; a failed cast or a null result2 is caught below and reported
                	// as failure.
                	OpenMvMonthView openmvmonthview = (OpenMvMonthView)view.activity.returnResult(result2);
                    if (openmvmonthview != null && "000000".equals(result2.getResCode()))
                    {
                    	if (view.request.getUserInfo() != null)
                    	{
                    		// The member level is set to "3" locally, so the refreshed MV screen
                    		// hides its open button and its promotion.
                    		view.request.getUserInfo().setMemLevel("3");
                    	}
                		
                		// The OpenMvMonthView needs an MVMonthPolicy, so one is rebuilt from the
                		// request's fields, with its rbt infos used as the MV order infos.
                		MVMonthPolicy policy = new MVMonthPolicy();
                		policy.setResCode(view.request.getResCode());
                		policy.setResMsg(view.request.getResMsg());
                		policy.setMobile(view.request.getMobile());
                		policy.setMVOrderInfos(view.request.getRbtInfos());
                		policy.setUserInfo(view.request.getUserInfo());
                    	
                    	openmvmonthview.setPolicy(policy);
                    	// setPolicy does not redraw, so refresh must follow it.
                    	openmvmonthview.refresh();
                    }
                }else{
                    OrderDetailView orderdetailview = (OrderDetailView)view.activity.returnResult(result2);
                    if (orderdetailview != null && "000000".equals(result2.getResCode()))
                    {
                    	if (view.request.getUserInfo() != null)
                    	{
                    		view.request.getUserInfo().setMemLevel("3");
                    	}
                    	
                        orderdetailview.setOrder(view.request);
                    }
                }
                break;
            case sms:
    	        Log.d("OpenMemberView", "open member by sms");
    	        // The checked radio button's tag is the text sent by SMS; OpenMemberView's only
    	        // option carries "2".
    	        postString = ((RadioButton)view.radioGroup.findViewById(view.radioGroup.getCheckedRadioButtonId())).getTag().toString();
    	        channel = view.arguments.getString("Channel");
    	        SmsSender.sendSms(view.activity, "BYHY", channel, postString, null);
    	        view.activity.returnResult((Result) null);
            }
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            view.activity.showToast("开通失败");
            return;
        }
        finally
        {
            view.activity.hideProgress();
        }
    }

    /**
     * This is the view whose state, radio group, arguments, request and activity the run method
     * reads.
     */
    final OpenMemberView view;
}
