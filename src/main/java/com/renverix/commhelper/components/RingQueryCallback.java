/*
 * Applies one batch result of the ring and print status query to the in-memory contacts and to the
 * local database. The request's preParams carries the RingBusiness built for RingQueryTask, which
 * holds comma-separated numbers and ring states; the reply supplies the print states. Index i of
 * the three lists describes the same number. The bean then joins the task's shared results list,
 * and its rows go to CommDatabase.
 */
package com.renverix.commhelper.components;

import android.util.Log;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.colorprint.Response.ResBatchQueryOpen;
import com.renverix.commhelper.bean.ringtone.RingBusiness;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.market.CommDatabase;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.util.ArrayList;
import java.util.List;

/*
 * 获取回调结果
 */
final class RingQueryCallback implements BusinessHttp.ResultCallback {
	/**
	 * Used here only for its log tag.
	 */
	final RingQueryTask task;
	private final List results;

	RingQueryCallback(RingQueryTask task, List results) {
		this.task = task;
		this.results = results;
	}

	@Override
	public void onSuccess(BusinessRequest request,
	    Object result) {
		try {
			if (request.preParams == null || result == null)
				return;
			RingBusiness reqBean = (RingBusiness) request.preParams;
			ResBatchQueryOpen response = (ResBatchQueryOpen) result;
			// The reply's print states replace the bean's own before splitting, so the database
			// write below stores the server's values.
			reqBean.setResPrints(response.prmOut.getOrderStatus());
			// 把彩铃彩印状态写回内存中联系人的对应号码
			{
			  String[] rings = reqBean.getResRings().split(",");
		    String[] prints = reqBean.getResPrints().split(",");
		    String[] phones = reqBean.getPhoneNums().split(",");

		    int phoneNumLen = phones.length;
		    List contactList = new ArrayList();
		    // The loop runs over a copy of the list, but the ContactBean objects are the same
		    // ones, so the setters below change the live contacts.
		    contactList.addAll(ContactManager2.getInstance().getContactList());
		    int contactLen = contactList.size();
		    for (int i = 0; i < phoneNumLen; i++) {
			    for (int j = 0; j < contactLen; j++) {
				    ContactBean contactInner = (ContactBean) contactList.get(j);
				    List<PhoneInner> phoneInners = contactInner.getPhones();
				    for (int k = 0; k < phoneInners.size(); k++) {
					    PhoneInner phoneInner = phoneInners.get(k);
					    // Every phone entry equal to the number is updated, so a number stored
					    // under two contacts changes in both. Fewer ring or print entries than
					    // numbers, or a non-numeric entry, throws; the outer catch then skips the
					    // results add and the database write.
					    if (phones[i].equals(phoneInner.getMultiNumber())) {
						    phoneInner.setRingtone(Integer.valueOf(rings[i]));
						    phoneInner.setPrinting(Integer.valueOf(prints[i]));
					    }
				    }
			    }
		    }
			}
			Log.i(task.tag, "查询彩铃彩印成功");
			results.add(reqBean);
			
			try {
				if (reqBean == null) {
					return;
				}
				String resRings = reqBean.getResRings();
				String resPrints = reqBean.getResPrints();
				String phoneNums = reqBean.getPhoneNums();
				if (resRings == null || resPrints == null || phoneNums == null) {
					return;
				}

				String[] rings = reqBean.getResRings().split(",");
				String[] prints = reqBean.getResPrints().split(",");
				String[] phones = reqBean.getPhoneNums().split(",");

				CommDatabase.getInstance().replaceBusiness(rings, prints,
				    phones);
				Log.i(task.tag," stop insert db");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(task.tag,"异常崩溃==============="+e.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPreExecute(BusinessRequest request) {
	}

	@Override
	public void onError(BusinessRequest request, Object result) {
	}

}
