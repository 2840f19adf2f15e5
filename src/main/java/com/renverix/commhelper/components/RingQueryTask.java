/*
 * Queries ring and print status for all contact numbers in batches, off the UI thread, and reports
 * completion to a SmsLoadCallback. doInBackground joins valid numbers into comma-separated batches
 * and asks RingUtil for a RingBusiness for each batch. Each usable one goes to ColorPrintRequester
 * with a RingQueryCallback that writes the results back. Progress codes drive the optional loading
 * dialog: the error code shows a connection-error toast, and the done code notifies the listener
 * and closes the dialog.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.os.AsyncTask;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.ringtone.RingBusiness;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public final class RingQueryTask extends AsyncTask {
	LoadingDialog progressDialog;
	public String tag = "check_ring_isopen";
	/**
	 * Progress codes sent through publishProgress and switched on in onProgressUpdate.
	 */
	private final int PROGRESS_ERROR = 0;
	private final int PROGRESS_DONE = 1;
	private SmsLoadCallback listener;
	private Context context;
	private boolean showDialog;

	public RingQueryTask(SmsLoadCallback smsLoadCallback, Context context,
	    boolean showDialog) {
		this.listener = smsLoadCallback;
		this.context = context;
		this.showDialog = showDialog;
	}

	@Override
	protected final void onPreExecute() {
		if (showDialog) {
			progressDialog = new LoadingDialog(context);
			progressDialog.setMessage(R.string.strLoading);
			progressDialog.show();
			progressDialog.setCancelable(true);
			// Because the dialog is cancelable, back dismisses it, while MenuKeyListener swallows
			// the search key.
			progressDialog.setOnKeyListener(new MenuKeyListener(this));
		}
		super.onPreExecute();
	}

	/*
	 * 处理进度 params Integer...
	 */
	@Override
	protected final void onProgressUpdate(Object... progress) {
		// publishProgress is given an Integer[] array, which Java passes on as the varargs array
		// itself, so this cast holds.
		Integer[] nums = (Integer[]) progress;
		super.onProgressUpdate(nums);
		switch (nums[0]) {
		case PROGRESS_ERROR:
			if (progressDialog != null) {
				progressDialog.dismiss();
				// The connection-error toast appears only when a dialog was shown; without one, an
				// error is silent.
				CommonUtil.showToastInfo(R.string.connect_error, context);
			}
			break;
		case PROGRESS_DONE:
			if (listener != null) {
				listener.onInitFinished(1);
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			break;
		}
	}

	/*
	 * 任务完成,关闭进度条
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {
		Boolean bool = (Boolean) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onPostExecute(bool);
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		List<String> phoneLists = new ArrayList<String>();
		List<ContactBean> contactBeans = ContactManager2.getInstance().getContactList();

		phoneLists = collectPhoneBatches(contactBeans);

		LogUtils.i(tag, "查询彩铃彩印电话号数量" + phoneLists.size());

		return queryRings(phoneLists);
	}

	private boolean queryRings(List<String> phoneLists) {
		boolean result = false;
		int len = phoneLists.size();
		List results = new ArrayList();
		ColorPrintRequester requester = new ColorPrintRequester(CommHelperApp.appContext, null);
		int errors = 0;
		for (int i = 0; i < len; i++) {
			String phoneNums = phoneLists.get(i).toString();
			RingBusiness business = com.renverix.commhelper.util.ringtone.RingUtil.queryOpen(phoneNums);
			// A null business counts as one error and its batch is skipped; the error code is
			// published once after the loop, however many batches failed.
			if (business == null) {
				errors++;
				continue;
			}
			try {
				if (business != null) {
					// Batches whose ring or print state is null are dropped without counting an
					// error.
					if (business.getResPrints() != null
					    && business.getResRings() != null) {
						requester.batchQueryOpen(phoneNums, business,
						    new RingQueryCallback(this, results));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 处理进度
		if (errors > 0) {
			publishProgress(new Integer[] { PROGRESS_ERROR });
		}
		// Done is published even after errors, right after the error update, so the listener is
		// notified in both cases.
		publishProgress(new Integer[] { PROGRESS_DONE });
		return result;
	}

	private ArrayList<String> collectPhoneBatches(List<ContactBean> contactList) {
		StringBuilder batch = new StringBuilder();
		int size = contactList.size();
		int phoneCount = 0;
		ArrayList phones = new ArrayList();
		for (int i = 0; i < size; i++) {
			// 多个电话号拼在一起
			List<PhoneInner> phoneInners = contactList.get(i)
					.getPhones();
			for (int j = 0; j < phoneInners.size(); j++) {
				String multi = phoneInners.get(j).getMultiNumber();
				// Only numbers that fail isMsisdn and pass isPhoneNumber are collected.
				if (!CommonUtil.isMsisdn(multi)) {
					if (CommonUtil.isPhoneNumber(multi)) {
						batch.append(multi);
						batch.append(",");
						phoneCount++;
					}
				}
			}

			// 每50个号码查询一次，如果结尾有多余50个号码的部分继续查询
			if ((phoneCount != 0) && ((phoneCount % 50) == 0)
					&& (i != 0) && (batch.length() > 11)) {
				batch.deleteCharAt(batch.length() - 1);
				phones.add(batch.toString());
				batch.setLength(0);
			}
		}
		// The tail batch keeps its trailing comma, unlike the batches cut above.
		if (batch.length() > 0) {
			phones.add(batch.toString());
			batch.setLength(0);
		}
		return phones;
	}
}
