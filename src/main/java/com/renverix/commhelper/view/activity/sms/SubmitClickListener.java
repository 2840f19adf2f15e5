/*
 * Closes the contact picker with a result shaped by forwardKey. Ring mode returns the first
 * checked contact's name and number. sms mode returns the checked contacts as a parcelable list.
 * mms mode forwards a stored message to a checked number and opens its chat. is_super_message
 * returns one contact's name and number. Checked contacts come from filtering allContacts through
 * SelectedContactAdapter.filterChecked.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;

import java.util.ArrayList;

import ext.sms.thread.util.ConversationIdUtil;

final class SubmitClickListener implements View.OnClickListener {
		SubmitClickListener(SmsSelectContact contact) {
			activity = contact;
		}

		public final void onClick(View v) {
			if (activity.forwardKey.equals("ring")) {
				// In ring mode with nothing checked, the method returns without finishing, so the
				// picker stays open.
				int i = activity.contactAdapter.reportCheckedCount();
				if (i == 0)
					return;
				ArrayList<SmsContactInfo> contactSet = new ArrayList<SmsContactInfo>();
				contactSet = SelectedContactAdapter.filterChecked(activity.allContacts);
				String phoneNumber = null;
				String phoneName = null;
				if (contactSet.get(0) != null) {
					Intent data = new Intent();
					phoneName = contactSet.get(0).getName();
					phoneNumber = contactSet.get(0).getNumber();
					data.putExtra("phoneName", phoneName);
					data.putExtra("phoneNumber", phoneNumber);
					activity.setResult(Activity.RESULT_OK, data);
				}
				activity.finish();
				return;
			}
			// sms mode enters even with nothing checked. Other modes with nothing checked go
			// straight to finish without setting a result.
			if (activity.contactAdapter.reportCheckedCount() > 0
					|| activity.forwardKey.equals("sms")) {
				Intent data;
				if (activity.forwardKey.equals("sms")) {
					data = new Intent();
					Bundle bundle = new Bundle();
					ArrayList<SmsContactInfo> contactSet = new ArrayList<SmsContactInfo>();
					contactSet = SelectedContactAdapter.filterChecked(activity.allContacts);
					bundle.putParcelableArrayList(
							"SmsContactInfo.Parcel", contactSet);
					data.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, data);
				}
				if (activity.forwardKey.equals("mms")) {
					String phoneNum = "";
					ArrayList<SmsContactInfo> contactSet = new ArrayList<SmsContactInfo>();
					contactSet = SelectedContactAdapter.filterChecked(activity.allContacts);
					// Each pass overwrites phoneNum, so the message goes only to the last checked
					// contact's number.
					for (int i = 0; i < contactSet.size(); i++) {
						phoneNum = StringOperate
								.getNumerToPhone((contactSet.get(i))
										.getNumber());
					}

					// mmsKey is appended to the mms content URI to address the message being
					// forwarded.
					Uri forwardUri = Uri.parse("content://mms/"
							+ activity.mmsKey);

					// The thread id found for phoneNum is used both to forward the message and to
					// open the chat screen.
					long mThreadId = ConversationIdUtil
							.getThreadId(activity.baseContext, phoneNum);

					SmsUtil.forwadSingleMMS(activity.baseContext,
							forwardUri,phoneNum, mThreadId);

					SmsUtil.startSmsChatActivity(activity,
							String.valueOf(mThreadId));

				}
				if ("is_super_message"
						.equals(activity.forwardKey)) {
					// With more than one contact checked a toast is shown, yet the result still
					// carries only the first contact.
					if(activity.contactAdapter.reportCheckedCount()>1){
						CommonUtil.showToastInfo(R.string.super_msg_just_only_one, activity);
					}
					
					data = new Intent();
					Bundle bundle = new Bundle();
					ArrayList<SmsContactInfo> contactSet = new ArrayList<SmsContactInfo>();
					contactSet = SelectedContactAdapter.filterChecked(activity.allContacts);
					SmsContactInfo smsContactInfo = contactSet.get(0);
					String phoneNumber = StringOperate
							.getNumerToPhone(smsContactInfo.getNumber());
					String name = smsContactInfo.getName();
					bundle.putString("name", name);
					bundle.putString("number", phoneNumber);
					data.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, data);
				}
			}
			// Every path ends by finishing the activity except ring mode with an empty selection.
			activity.finish();
		}

		final SmsSelectContact activity;
	}
