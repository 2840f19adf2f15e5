/*
 * Handles taps on the service grid. In delete mode a tap removes that cell, except that a tap on
 * the last cell leaves delete mode. Otherwise the tapped item's code picks a target. Several codes
 * require network, duplicateParentState false and login, and they show a toast and return when
 * that check fails. The target goes into the activity's shared intent field, which is then
 * started.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PackgerUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.RecommendAppActivityNew;
import com.renverix.commhelper.view.activity.bill.BillHistoryActivity;
import com.renverix.commhelper.view.activity.center.adapter.EditAppIconAdapter;
import com.renverix.commhelper.view.activity.center.model.CenterItem;
import com.renverix.commhelper.view.activity.colorprint.BoxCyActivity;
import com.renverix.commhelper.view.activity.companycaiyin.CaiyinGroupActivity;
import com.renverix.commhelper.view.activity.contactbackups.ContactBackupsActivity;
import com.renverix.commhelper.view.activity.mailbox.MailboxActivity;
import com.renverix.commhelper.view.activity.market.AppAboutActivity;
import com.renverix.commhelper.view.activity.multinumber.MultiNumberPass;
import com.renverix.commhelper.view.activity.mytheme.ThemeActivity;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.renverix.commhelper.view.activity.orderedbusiness.OrderedListActicity;
import com.renverix.commhelper.view.activity.ringtone.RingToneActivity;
import com.renverix.commhelper.view.activity.scene.CurSceneActivity;
import com.renverix.commhelper.view.activity.sms.SmsZZLActivity;
import com.renverix.commhelper.view.activity.twocity.TwoCityActivity;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class ServiceGridItemClickListener implements AdapterView.OnItemClickListener {
	final CenterFreshActivity activity;
	/**
	 * The adapter has its items removed here, and its delete mode is reset from
	 * activity.deleteMode.
	 */
	private final EditAppIconAdapter adapter;
	/**
	 * The grid is read to get the tapped item's CenterItem code.
	 */
	private final MyGridView gridView;

	ServiceGridItemClickListener(CenterFreshActivity activity, EditAppIconAdapter adapter, MyGridView gridView) {
		this.activity = activity;
		this.adapter = adapter;
		this.gridView = gridView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A new intent is made on each tap, so extras from an earlier tap never carry over. The
		// branches below either replace this intent or add to it.
		activity.intent = new Intent();
		if (activity.deleteMode) {
			// The last cell is never removed. Tapping it leaves delete mode instead, and the
			// adapter is then reset from deleteMode.
			if (position == parent.getCount() - 1) {
				activity.deleteMode = false;
				adapter.setDeleteMode(activity.deleteMode);
			} else {
				// After a removal the adapter is refreshed and delete mode stays on, so further
				// taps keep removing cells.
				adapter.removeItem(position);
				adapter.setDeleteMode(activity.deleteMode);
				adapter.notifyDataSetChanged();
			}
		} else {
			parent.getCount();
			// The code string selects the branch. The checks below are separate ifs, but each code
			// string equals at most one of the literals.
			String svc_flag = ((CenterItem) gridView.getItemAtPosition(position)).getCode();
			// Flag "1000" is passed to showUserListMenu with the tapped view and never reaches
			// startActivity.
			if (svc_flag.equals("1000")) {
				activity.showUserListMenu(view);
			} else{
					if (svc_flag.equals("1001")) {
						// Codes 1001, 1002, 2000, 2001, 2002, 2003, 4000 and 4003 share this
						// three-part check. When it fails, the toast shows and the method returns
						// before startActivity.
						if (CommonUtil.isNetworkAvailable(activity)
								&& !activity.duplicateParentState
								&& PhoneInfoUtils.isLoginSuccess()) {
							// This branch replaces the intent with a new explicit one. Codes such
							// as 3000 instead add extras and a class to the intent made at the top
							// of the method.
							activity.intent = new Intent(activity, NetBossActivity.class);
						}else{
							ToastUtil2.showShort("尚未登录,请先登录");
							return;
						}
					}
					if (svc_flag.equals("1002")){
						if (CommonUtil.isNetworkAvailable(activity)
								&& !activity.duplicateParentState
								&& PhoneInfoUtils.isLoginSuccess()) {
							activity.intent = new Intent(activity, BillHistoryActivity.class);
						}else{
							ToastUtil2.showShort("尚未登录,请先登录");
							return;
						}
					}
					if (svc_flag.equals("1003")){
						// Code 1003 opens CurSceneActivity without any network or login check.
						activity.intent = new Intent(activity, CurSceneActivity.class);
					}
					if(svc_flag.equals("2000")){//我的主题
						if (CommonUtil.isNetworkAvailable(activity)
								&& !activity.duplicateParentState
								&& PhoneInfoUtils.isLoginSuccess()) {
							activity.intent = new Intent(activity, ThemeActivity.class);
						} else {
							ToastUtil2.showShort("尚未登录,请先登录");
							return;
						}
					}
				if(svc_flag.equals("2001")){//我的铃音
					if (CommonUtil.isNetworkAvailable(activity)
							&& !activity.duplicateParentState
							&& PhoneInfoUtils.isLoginSuccess()) {
						activity.intent = new Intent(activity, RingToneActivity.class);
					} else {
						ToastUtil2.showShort("尚未登录,请先登录");
						return;
					}
				}
				if(svc_flag.equals("2002")){
					if (CommonUtil.isNetworkAvailable(activity)
							&& !activity.duplicateParentState
							&& PhoneInfoUtils.isLoginSuccess()) {
							activity.intent = new Intent(activity, BoxCyActivity.class);
					} else {
						ToastUtil2.showShort("尚未登录,请先登录");
						return;
						}
				}
					if(svc_flag.equals("2003")){//多号合一密码
						if (CommonUtil.isNetworkAvailable(activity)
								&& !activity.duplicateParentState
								&& PhoneInfoUtils.isLoginSuccess()) {
							activity.intent = new Intent(activity, MultiNumberPass.class);
						} else {
							ToastUtil2.showShort("尚未登录,请先登录");
							return;
						}
					}
					if (svc_flag.equals("3000")) {
						// userLevel is passed to the target as the isAdminManager extra.
						activity.intent.putExtra("isAdminManager", activity.userLevel);
						activity.intent.setClass(activity, CaiyinGroupActivity.class);
					}
					if(svc_flag.equals("3001")){//应用推荐
						// The URL comes from the static enterpriseUrl field on
						// CenterFreshActivity.
						activity.intent.putExtra("appurl", CenterFreshActivity.enterpriseUrl);
						activity.intent.putExtra("ads_title", "通讯助手应用推荐");
						activity.intent.setClass(activity, RecommendAppActivityNew.class);
					}
					if (svc_flag.equals("3002")) {//已开通业务
						activity.intent.putExtra("isAdminManager", activity.userLevel);
						activity.intent.setClass(activity, OrderedListActicity.class);
					}
					if(svc_flag.equals("3003")){
						String packageName = CenterFreshActivity.ioofficePackage;
						// open the installed app directly, otherwise show its download page
						if(PackgerUtil.isAvilible(activity, packageName)){
							// If the package is installed, the intent targets a named activity
							// inside it through a ComponentName. Otherwise AppAboutActivity opens
							// with the title and package name as extras.
							ComponentName mComponentName = new ComponentName(packageName, "com.leadtone.ioffice.GuidActivity");
							activity.intent.setComponent(mComponentName);
							}else{
								activity.intent.putExtra("titlename", "企业邮箱");
								activity.intent.putExtra("packagename", packageName);
								activity.intent.setClass(activity, AppAboutActivity.class);
							}
					}
					if(svc_flag.equals("4000")){//通信录备份
						if (CommonUtil.isNetworkAvailable(activity)
								&& !activity.duplicateParentState
								&& PhoneInfoUtils.isLoginSuccess()) {
							activity.intent = new Intent(activity, ContactBackupsActivity.class);
						}else{
							ToastUtil2.showShort("尚未登录,请先登录");
							return;
						}
					}
					if (svc_flag.equals("4001")) {
						// Codes 4001 and 4002 need no login and only set a class and extras on the
						// current intent.
						activity.intent.setClass(activity, TwoCityActivity.class);
					}
					if(svc_flag.equals("4002")){
						activity.intent.putExtra("Open_Activity_Type", "OPEN_ACTIVITY_ToSms");
						activity.intent.setClass(activity, SmsZZLActivity.class);
					}
						
					if(svc_flag.equals("4003")){
						if (CommonUtil.isNetworkAvailable(activity)
								&& !activity.duplicateParentState
								&& PhoneInfoUtils.isLoginSuccess()) {
							// This branch sets the class on the existing intent instead of making
							// a new one. Because the intent is new on every tap, the result is the
							// same.
							activity.intent.setClass(activity, MailboxActivity.class);
						}else{
							ToastUtil2.showShort("尚未登录,请先登录");
							return;
						}
					}
					// Reached by every code other than 1000 whose check passed or that has no
					// check.
					activity.startActivity(activity.intent);
				
			}
		}
	}
}
