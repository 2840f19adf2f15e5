/*
 * Runs one address-book sync for the book keyed by getName(). execute builds the SyncHandler and
 * calls checkSyncTime, which may ask the server to compare group versions and in every branch
 * starts LoadContactsTask to read local data on a worker thread. Server replies come back through
 * onSuccess, which chains group-version compare, group fetch, contact-version compare and contact
 * fetch, and hands the saves to SaveGroupsTask and SaveContactsTask. The worker tasks post to the
 * handler: message 0 makes refreshGroups go to the server, and message 2 hands an org tree to the
 * callback. markDone, called when the user confirms the refresh dialog, switches later rounds from
 * a quiet check to a full refresh.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companycontact.ContactVersionBean;
import com.renverix.commhelper.bean.companycontact.GroupsVersionBean;
import com.renverix.commhelper.bean.companycontact.res.CompanyContactCompareContactInfoVersionRes;
import com.renverix.commhelper.bean.companycontact.res.CompanyContactCompareOrgInfoVersionRes;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressContactRes;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressGroupsBeanRes;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.Date;

public final class CompanyContactSync extends BaseTask implements BusinessHttp.ResultCallback {
	/**
	 * Created in execute; the worker tasks post to it, so execute must run before any of them
	 * start.
	 */
	Handler handler;
	CorpaddressDatabase dataStore = CorpaddressDatabase.getInstance();
	/**
	 * Time taken at the start of the latest checkSyncTime; both dialog buttons save it as the new
	 * update date.
	 */
	long lastSyncTime = 0;
	private boolean autoRefresh = true;
	CommonDialog refreshDialog = null;
	CompanyContactRequester syncHelper = null;

	private Context context;

	public CompanyContactSync(Context context, int kind, String name,
			String tag, TaskCallback callback, String msg) {
		super(kind, name, tag, callback, msg);
		this.context = context;
		syncHelper = new CompanyContactRequester(context, this);
	}

	public CompanyContactSync(Context context, String name, String tag,
			TaskCallback callback, boolean isFullSync, String msg, int priority) {
		super(name, tag, callback, isFullSync, msg, priority);
		this.context = context;
		syncHelper = new CompanyContactRequester(context, this);
	}

	@Override
	public final void execute() {
		// The callback's onFinished is called before any loading starts; data arrives later
		// through onResult.
		if (getCallback() != null) {
			getCallback().onFinished();
		}

		handler = new SyncHandler(this);
		// 检查时间
		checkSyncTime();
	}

	/**
	 * Decides whether the server should be asked by comparing the stored update date with now,
	 * then loads local data in every case.
	 */
	final void checkSyncTime() {
		// 获取当前系统时间
		lastSyncTime = System.currentTimeMillis();
		long preOffLineTime = lastSyncTime;
		EnterpriseUserData entUser = EnterpriseUserData.getInstance();

		String phonebookUpdateDate = entUser
				.getPhonebookUpdateDate(getName());
		// First run: now is stored as the update date and the server check is skipped.
		if (TextUtils.isEmpty(phonebookUpdateDate)) {
			LogUtils.e("lmh", "第一次启动");
			// 如果没有，就把当前系统时间存入
			entUser.setPhonebookUpdateDate(getName(),
					String.valueOf(preOffLineTime));
		} else { // 判断两个次登录时间间隔
			// Priority 2 skips the age check, so only local data is loaded.
			if (getPriority() != 2) {
				LogUtils.e("lmh", "有值，存的时间  = " + phonebookUpdateDate
						+ new Date(Long.parseLong(phonebookUpdateDate)));
				// Whole days since the stored date, truncated. Stored t and now t + 36 hours gives
				// 1 and a version check; t + 23 hours gives 0 and no check; a clock set back gives
				// a negative value, and now is stored instead.
				int dayLen = (int) ((preOffLineTime - Long
						.parseLong(phonebookUpdateDate)) / (long) (24 * 60 * 60 * 1000));
				LogUtils.e("lmh", "dayLen = " + dayLen);
				if (dayLen > 0) {
					// 超过一天则检查组版本
					GroupsVersionBean groupVersion = dataStore
							.getGroupVersion(getName());
					syncHelper.checkOrgVersion(getName(),
							groupVersion.groupNum, groupVersion.groupVersion,
							false);
					autoRefresh = false;
				} else if (dayLen < 0) {
					// 系统时间可能修改过
					saveSyncTime(preOffLineTime);
				}
			}
		}

		// Runs in every branch, so local data can be shown while the server check is still
		// pending.
		new Thread(new LoadContactsTask(this)).start();
	}

	/**
	 * One dialog is reused. Its listeners are rebound each time, and it is shown only if not
	 * already visible, so repeated stale results do not stack dialogs.
	 */
	private void showRefreshDialog() {
		if (refreshDialog == null) {
			refreshDialog = new CommonDialog(context);
		}
		refreshDialog
				.setTitleResId(R.string.pro_CorpAddress_refresh_title)
				.setMessageRes(R.string.pro_CorpAddress_refresh)
				.setLeftButtonResValue(R.string.pro_CorpAddress_done)
				.setRightButtonRes(R.string.pro_CorpAddress_deny)
				.setRightButtonListener(new RefreshDenyListener(this))
				.setLeftButtonListener(new RefreshConfirmListener(this));
		if (refreshDialog != null && !refreshDialog.isShowing()) {
			refreshDialog.show();
		}
	}

	/**
	 * Stored as a decimal string; checkSyncTime reads it back with Long.parseLong.
	 */
	void saveSyncTime(long startTime) {
		LogUtils.e("lmh", "更新数据库");
		// 保存同步时间
		EnterpriseUserData entUser = EnterpriseUserData.getInstance();
		entUser.setPhonebookUpdateDate(getName(), String.valueOf(startTime));
	}

	/**
	 * Called with isDone(). After the user has confirmed a refresh, the group version is checked
	 * again with the last argument true; otherwise the full group info is requested at once.
	 */
	void refreshGroups(boolean isMuchGroup) {
		if (isMuchGroup) {
			// 重新拉取一次，检查组数目与版本号
			GroupsVersionBean groupVersion = dataStore
					.getGroupVersion(getName());
			syncHelper.checkOrgVersion(getName(), groupVersion.groupNum,
					groupVersion.groupVersion, true);
			
		} else {
			syncHelper.requestOrgInfo(getName());
		}
	}

	/**
	 * Dispatches on the request's result class. In every branch a resp_code of "1" stops the chain
	 * and shows resp_desc; any other code goes on.
	 */
	@Override
	public final void onSuccess(BusinessRequest request, Object response) {
		// 请求组版本号
		if (CompanyContactCompareOrgInfoVersionRes.class
				.equals(request.classResult)) {
			final CompanyContactCompareOrgInfoVersionRes resOrgVer = (CompanyContactCompareOrgInfoVersionRes) response;
			String compareResult = resOrgVer.prmOut.resultObj.compareResult;
			if (!resOrgVer.prmOut.resp_code.equals("1")) {
				// Without the progress-dialog flag, a "false" compare result asks the user through
				// the dialog, and any other result goes on to a quiet contact check. With the
				// flag, "false" fetches the groups, and anything else checks contacts and shows a
				// toast.
				if (!request.isShowProDialog) {
					if ("false".equals(compareResult)) {
						showRefreshDialog();
					} else {
						ContactVersionBean contactVersion = dataStore
								.getContactVersion(getName());
						syncHelper.checkContactVersion(getName(), getMessage(),
								contactVersion.contactNum,
								contactVersion.contactVersion, false);
					}
				} else {
					if ("false".equals(compareResult)) {
						refreshGroups(false);
					} else {
						ContactVersionBean contactVersion = dataStore
								.getContactVersion(getName());
						syncHelper.checkContactVersion(getName(), getMessage(),
								contactVersion.contactNum,
								contactVersion.contactVersion, true);
						ToastUtil2
								.showLong(R.string.pro_CorpAddress_currentgroupisnew);
					}
				}
			} else {
				ToastUtil2.showShort(resOrgVer.prmOut.resp_desc);
			}
			// 请求联系人版本号
		} else if (CompanyContactCompareContactInfoVersionRes.class
				.equals(request.classResult)) {
			final CompanyContactCompareContactInfoVersionRes resContactVer = (CompanyContactCompareContactInfoVersionRes) response;
			if (!resContactVer.prmOut.resp_code.equals("1")) {
				String compareResult = resContactVer.prmOut.resultObj.compareResult;
				// A quiet contact check only asks the user when the result is "false"; otherwise
				// nothing more happens.
				if (!request.isShowProDialog) {
					if (compareResult.equals("false")) {
						showRefreshDialog();
					}
					// 需要更新联系人数据
				} else {
					if (compareResult.equals("false")) {
						syncHelper.requestContactInfo(getName(), getMessage());
					} else {
						ToastUtil2
								.showLong(R.string.pro_CorpAddress_currentcontactisnew);
						// Contacts are current, so the stored tree for getTag() is delivered as
						// message 2.
						if (getCallback() != null) {
							Message msg = new Message();
							msg.what = 2;
							msg.obj = dataStore.getOrgTree(getName(), getTag());
							handler.sendMessage(msg);
						}
					}
				}
			} else {
				ToastUtil2.showShort(resContactVer.prmOut.resp_desc);
			}
			// 请求组信息
		} else if (CorpaddressGroupsBeanRes.class.equals(request.classResult)) {
			final CorpaddressGroupsBeanRes res = (CorpaddressGroupsBeanRes) response;

			if (!res.prmOut.resp_code.equals("1")) {
				// The groups are saved on their own thread while the next request is sent at once,
				// so the two run in parallel.
				new Thread(new SaveGroupsTask(this, res)).start();

				// Before a refresh is confirmed, contacts are fetched straight away for the
				// current company and login number; after it, their version is checked first.
				if (!isDone()) {
					syncHelper.requestContactInfo(EnterpriseUserData
							.getInstance().getCurrentCompany(),
							PhoneInfoUtils.getLoginPhoneNum());

				} else {
					// 调用联系人版本是否有效接口
					ContactVersionBean contactVersion = dataStore
							.getContactVersion(getName());
					syncHelper.checkContactVersion(getName(), PhoneInfoUtils
							.getLoginPhoneNum(), contactVersion.contactNum,
							contactVersion.contactVersion, true);
				}
			} else {
				ToastUtil2.showShort(res.prmOut.resp_desc);
			}
			// 请求联系人信息
		} else if (CorpaddressContactRes.class.equals(request.classResult)) {
			final CorpaddressContactRes res = (CorpaddressContactRes) response;

			if (!res.prmOut.resp_code.equals("1")) {
				// Saving and delivering the tree happen in SaveContactsTask, off this thread.
				new Thread(new SaveContactsTask(this, res)).start();
			} else {
				ToastUtil2.showShort(res.prmOut.resp_desc);
			}

		}

	}

	@Override
	public final void onError(BusinessRequest request, Object response) {
		// Any failed request ends with a null tree and a null message.
		if (getCallback() != null) {
			getCallback().onResult(null, null);
		}
	}

	@Override
	public final void onPreExecute(BusinessRequest request) {
		
	}

}
