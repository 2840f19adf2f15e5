/*
 * Shows the recent conversations of the messaging service and is the entry point to login, logout
 * and the group screen. Conversations load on a new thread at creation, and again whenever the
 * conversation URI changes while the screen is resumed, unless reloadPaused is set. Login state,
 * meaning initialized together with Account.isOnline(), decides the login prompt, the menu labels
 * and the branch taken in togglePrinofenAccount and openPrinofenGroup. The title button, menu key,
 * popup menu, options menu and onInitFinished all route into those two methods. Each method acts
 * directly when online, calls the engine's login behind a progress dialog when a login phone
 * number exists, or shows a login alert.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.prinofen.Account;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.constant.DbConstants;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.adapter.PrinofenConversationAdapter;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

public class PrinofenConversationActivity extends BaseActivity implements
		View.OnClickListener, SmsLoadCallback {
	Context context;
	private ActivityTitle title;
	private LinearLayout prinofenPromptLayout;
	LinearLayout loginPromptLayout;
	LinearLayout emptyLayout;
	private TextView prinofenStateView;
	private ListView conversationList;
	private TextView openSmsAlertView;
	private LoadingDialog progressDialog = null;
	private int pendingState = 0;
	// 标记飞信的会话cursor
	Cursor cursor = null;
	// if request has paused, this will be true
	boolean reloadPaused = false;

	// 用户登录手机号
	private String loginPhoneNum;
	// 关闭提示计数
	private int closedPromptCount;

	CommonDialog confirmDialog;

	CommonDialog optionsDialog;

	boolean hasConversations = false;

	// 选择飞信账户菜单
	ActionPopupMenu popupMenu;

	/**
	 * Set from a boolean extra keyed by this class's name and cleared after the first onResume
	 * uses it, so the group screen opens only once.
	 */
	private boolean openGroupOnResume = false;

	public Handler handler;

	PrinofenConversationAdapter adapter;

	private ContentObserver observer;

	/**
	 * Its Handler is made on the thread that builds it, which is the UI thread in onCreate, so
	 * onChange is delivered there. Each change starts a fresh background load.
	 */
	private final class ConversationObserver extends ContentObserver {
		public ConversationObserver() {
			super(new Handler());
		}

		@Override
		public final boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public final void onChange(boolean selfChange) {
			if (reloadPaused == false) {
				loadConversations();
			}
			super.onChange(selfChange);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.prinofen_conversation);
		context = getBaseContext();

		title = (ActivityTitle) findViewById(R.id.activityTitle);
		title.setRightVisibility(View.VISIBLE);
		title.setRightIcon(R.drawable.btn_title_add_newfetion);

		conversationList = (ListView) findViewById(R.id.mainList);

		prinofenPromptLayout = (LinearLayout) findViewById(R.id.layoutPrinofenPrompt);
		loginPromptLayout = (LinearLayout) findViewById(R.id.layoutFtLoginPrompt);
		emptyLayout = (LinearLayout) findViewById(R.id.layoutListEmpty);
		prinofenStateView = (TextView) findViewById(R.id.tvPrinofenState);
		openSmsAlertView = (TextView) findViewById(R.id.tvOpenSmsAlert);
		openSmsAlertView.setOnClickListener(this);

		adapter = new PrinofenConversationAdapter(context);

		conversationList.setAdapter(adapter);

		// 点击会话列表某个会话
		conversationList
				.setOnItemClickListener(new RecentItemClickListener(this));
		// 长按项目，弹出菜单
		String[] items = { this.getString(R.string.str_Delete) };
		// The long-click menu has a single entry, the delete label.
		conversationList
				.setOnItemLongClickListener(new ConversationLongClickListener(
						this, items));

		handler = new ConversationHandler(this);

		observer = new ConversationObserver();

		loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
		PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
		closedPromptCount = preferenceHelper.getInt("PRINOFEN_TIP_CLOSED_CNT");
		// Hiding the prompt here goes through the close handler, which also increments the stored
		// count, so a saved 2 becomes 3.
		if (closedPromptCount >= 2) {
			onClickClosePrinofenPrompt(null);
		}
		// 获取飞信会话
		loadConversations();

		Intent intent = getIntent();
		openGroupOnResume = intent.getBooleanExtra(
				PrinofenConversationActivity.class.getName(), false);
	}

	// 显示飞信帐号菜单
	public void onClickTitleRight(View btnContacts) {
		// The clicked view is ignored; the popup is always anchored to the title's right button.
		showAccountMenu(title.getRightButton());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// menu事件
		case KeyEvent.KEYCODE_MENU:
			// The key event still reaches super afterwards, and super's result is returned.
			showAccountMenu(title.getRightButton());
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 异步获取飞信会话表
	private void loadConversations() {
		// Each call starts its own thread running QueryConversationRunnable with this activity.
		new Thread(new QueryConversationRunnable(this)).start();
	}

	private void showProgress(String message) {
		// The dialog is built once and reused, and it can be cancelled with back or a touch
		// outside it.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(this);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
		}
		// A null or blank message leaves the previous text in place.
		if (message != null && message.trim().length() > 0) {
			progressDialog.setMessage(message);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public final void dismissProgress() {
		// Does nothing when the dialog was never built or is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// 删除会话确认框
	static void showDeleteDialog(PrinofenConversationActivity activity) {
		// Only the left button has a listener; the right one just carries the cancel label.
		new CommonDialog(activity)
				.setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_delete_title))
				.setMessage(CommonUtil.getTextResIdToStr(R.string.sms_delete_msg))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftButtonListener(new DeleteConversationListener(activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
				.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (observer != null) {
			// Registered in onResume and removed in onPause, so changes made while paused trigger
			// no reload. With notifyForDescendants false, only the exact conversation URI
			// notifies.
			getContentResolver().registerContentObserver(
					DbConstants.conversationUri, false, observer);
		}
		// The login prompt stays visible unless the app is initialized and the account is online.
		if (CommHelperApp.initialized == true && Account.isOnline()) {
			loginPromptLayout.setVisibility(View.GONE);
		} else {
			loginPromptLayout.setVisibility(View.VISIBLE);
		}
		if (openGroupOnResume) {
			openPrinofenGroup();
			//统计
			StatisiticUtil.functiontSatistics(this, "prinofen_group_from_title");
			openGroupOnResume = false;
		}
		// Reapplies the themed colour on each resume.
		ThemeUtils.setTextColor(openSmsAlertView, "info_menu_text_selected");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (observer != null) {
			getContentResolver().unregisterContentObserver(observer);
		}
	}

	// 点击关闭飞信提示框
	public void onClickClosePrinofenPrompt(View btnClose) {
		prinofenPromptLayout.setVisibility(View.GONE);
		PreferenceHelper ph = PreferenceHelper.getInstance();
		// The pre-increment stores the new count, so the first close saves 1.
		ph.putInt("PRINOFEN_TIP_CLOSED_CNT", ++closedPromptCount);
	}

	// 登录飞信帐号
	public void onClickLoginPrinofen(View btnLogin) {
		togglePrinofenAccount();
	}

	// 点击开启飞信对话事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOpenSmsAlert:
			openPrinofenGroup();
			//统计
			StatisiticUtil.functiontSatistics(this, "prinofen_group_from_recent");
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_prinofen_conversation, menu);
		return true;
	}

	// 在菜单显示之前会被调用
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// 如果有未读飞信，可以设置已读
		int unreadCount = PrinofenDBUtil.queryUnreadAllPrinofenMsgCount(context);
		// Menu items are addressed by position: 0 is batch delete, 1 is mark read, 2 is
		// login/logout. The order in menu_prinofen_conversation must match.
		if (unreadCount > 0) {
			// Mark-read is enabled with the normal icon only when at least one unread message
			// exists. This count and the recent-contact check below are queried on the UI thread
			// each time the menu opens.
			menu.getItem(1).setEnabled(true);
			menu.getItem(1).setIcon(R.drawable.menu_setting_read_normal);
		} else {
			menu.getItem(1).setEnabled(false);
			menu.getItem(1).setIcon(R.drawable.menu_setting_read_unchecked);
		}

		// 获取是否有fetion记录
		if (PrinofenDBUtil.queryHasRecentContact(context)) {
			// Both branches set the same icon; only the enabled state follows whether a recent
			// contact exists.
			menu.getItem(0).setEnabled(true);
			menu.getItem(0).setIcon(R.drawable.smsmms_batch_delete);
		} else {
			menu.getItem(0).setEnabled(false);
			menu.getItem(0).setIcon(R.drawable.smsmms_batch_delete);
		}

		// The third item's label and icon show the action togglePrinofenAccount would take: logout
		// when online, login otherwise.
		if (CommHelperApp.initialized == true && Account.isOnline()) {
			menu.getItem(2).setIcon(R.drawable.sms_prinofen_menu_logout_ico);
			menu.getItem(2).setTitle(R.string.prinofen_account_logout);
		} else {
			menu.getItem(2).setIcon(R.drawable.sms_prinofen_menu_logoin_ico);
			menu.getItem(2).setTitle(R.string.prinofen_account_login);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	// 菜单选择事件
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Returns true for every item, matched or not.
		switch (menuItem.getItemId()) {
		// 批量删除
		case R.id.menu_ft_batch_delete:
			startActivity(new Intent(this,
					PrinofenConversationDeleteActivity.class));
			break;

		//将所有飞信设为已读
		case R.id.menu_ft_setting_read:
			PrinofenDBUtil.updateAllUnreadCount(context);
			break;

		//	 登录/退出飞信帐号
		case R.id.menu_ft_accout_set:
			togglePrinofenAccount();
			break;

		default:
			break;
		}
		return true;
	}

	// 对登陆的处理
	private void togglePrinofenAccount() {
		// When online, only a logout confirmation is shown here, and LogoutConfirmListener handles
		// the answer.
		if (CommHelperApp.initialized == true && Account.isOnline()) {
			CommonDialog dialog = new CommonDialog(this);
			dialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sure))
					.setMessage(
							CommonUtil
									.getTextResIdToStr(R.string.prinofen_logout_confirm_tip))
					.setLeftButtonText(
							CommonUtil.getTextResIdToStr(R.string.sure))
					.setLeftButtonListener(new LogoutConfirmListener(this))
					.setRightButtonText(
							CommonUtil.getTextResIdToStr(R.string.cenal))
					.show();
		} else {
			// This local shadows the field and reads the number again, since the field is set only
			// in onCreate.
			String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			if (!TextUtils.isEmpty(loginPhoneNum)
					&& PhoneInfoUtils.isLoginSuccess()) {
				// Progress is shown before login is called, and LoginResultCallback receives the
				// outcome.
				showProgress(getResources().getString(R.string.strLogin));

				PrinofenBussness.getPrinofenBussness(this).getEngine()
						.login(loginPhoneNum, new LoginResultCallback(this));
			} else {
				// Reached when there is no login phone number or PhoneInfoUtils does not report a
				// successful login.
				CommonDialog dialog = new CommonDialog(this);
				dialog.setTitleAndMessage(R.string.prinofen_login_title,
						R.string.prinofen_login_alert);
				dialog.setLeftListener(new LoginAlertListener(this)).show();
			}
		}
	}

	// 打开飞信群
	private void openPrinofenGroup() {
		// Same three-way decision as togglePrinofenAccount, but when online it goes straight to
		// PrinofenGroupActivity, and the login path uses LoginCallback and
		// GroupLoginAlertListener.
		if (CommHelperApp.initialized == true && Account.isOnline()) {
			startActivity(new Intent(this, PrinofenGroupActivity.class));
		} else {

			String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			if (!TextUtils.isEmpty(loginPhoneNum)
					&& PhoneInfoUtils.isLoginSuccess()) {
				showProgress(getResources().getString(R.string.strLogin));

				PrinofenBussness.getPrinofenBussness(this).getEngine()
						.login(loginPhoneNum, new LoginCallback(this));
			} else {
				CommonDialog dialog = new CommonDialog(this);
				dialog.setTitleAndMessage(R.string.prinofen_login_title,
						R.string.prinofen_login_alert);
				dialog.setLeftListener(new GroupLoginAlertListener(this))
						.show();
			}
		}
	}

	final void handlePopupItem(int position) {
		// Position 0 is the login/logout entry and any other position opens the group, which
		// matches the icon order in showAccountMenu.
		if (position == 0) {
			togglePrinofenAccount();
		} else {
			openPrinofenGroup();
		}
	}

	// 添加飞信帐号/退出飞信账号
	private void showAccountMenu(View v) {
		// Built once; later calls reuse it with the same listener and only swap the labels and
		// icons.
		if (popupMenu == null) {
			popupMenu = new ActionPopupMenu(this);
			popupMenu.setOnItemClickListener(new PopupItemClickListener(this));
		}
		String[] actions = null;
		// Slot 0 follows the login state, and slot 1 is always the group icon.
		int[] iconIds = new int[2];
		if (CommHelperApp.initialized == true && Account.isOnline()) {
			actions = getResources().getStringArray(R.array.strPrinofenSelectLogout);
			iconIds[0] = R.drawable.logout_prinofen;
		} else {
			actions = getResources().getStringArray(R.array.strPrinofenSelectLogin);
			iconIds[0] = R.drawable.login_prinofen;
		}
		iconIds[1] = R.drawable.list_prinofen;
		popupMenu.showMenu(v, actions, iconIds);
		popupMenu.update();
	}

	@Override
	public final void onInitFinished(int what) {
		// Code 0 runs the account toggle and code 1 opens the group and records the title
		// statistic; other codes are ignored.
		switch (what) {
		case 0:
			togglePrinofenAccount();
			break;
		case 1:
			openPrinofenGroup();
			//统计
			StatisiticUtil.functiontSatistics(this, "prinofen_group_from_title");
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first back press-down is taken over: it calls onBackPressed and consumes the
		// event. Repeats and key-ups go through the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			System.out.println("jdoe dispatchKeyEvent");
			super.onBackPressed();
			return true;
		}

		return super.dispatchKeyEvent(event);
	}
}
