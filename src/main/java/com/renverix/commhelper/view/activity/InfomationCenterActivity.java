/*
 * Hosts three child activities as tabs, showing one decor view at a time in the container, and
 * keeps an unread badge for each tab. onCreate wires the tab buttons, installs a static refresh
 * handler, shows the tab named by INFO_TAB_INDEX and starts a background refresh thread.
 * loadUnreadCounts reads the counts off the UI thread and draws them through runOnUiThread. Other
 * code reaches the live instance through sendRefreshMessage.
 */
package com.renverix.commhelper.view.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.mailbox.MailboxSMSActivity;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;
import com.renverix.commhelper.view.activity.sms.SmsConversationActivity;

/**
 * 信息中心：短信、飞信、139邮箱三个页签
 */
public class InfomationCenterActivity extends ActivityGroup implements View.OnClickListener {
	public static boolean isVisible = false;
	/**
	 * Static so that sendRefreshMessage can reach it. It is null before onCreate and after
	 * onDestroy, and the latest instance replaces it.
	 */
	private static Handler refreshHandler;
	/**
	 * Indexed in step with tabIds; INFO_TAB_INDEX and showTab use the same index.
	 */
	final Class<?>[] tabClasses = { SmsConversationActivity.class, PrinofenConversationActivity.class,
			MailboxSMSActivity.class };
	private final int[] tabIds = { R.id.rb_menu_sms, R.id.rb_menu_prinofen, R.id.rb_menu_mailbox };
	int currentPage = 0;
	Handler prinofenComponent;
	/**
	 * Set to the Prinofen child's handler each time that tab is shown, and kept after switching
	 * away.
	 */
	Handler conversationComponent;
	private FrameLayout container;
	private TextView smsUnreadView;
	private TextView prinofenUnreadView;
	private TextView mailboxUnreadView;
	private int smsUnread;
	private int prinofenUnread;
	private int mailboxUnread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_center);
		container = (FrameLayout) findViewById(R.id.vPager);
		smsUnreadView = (TextView) findViewById(R.id.sms_unread_count);
		prinofenUnreadView = (TextView) findViewById(R.id.prinofen_unread_count);
		mailboxUnreadView = (TextView) findViewById(R.id.mailbox_unread_count);
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(this);
		}
		refreshHandler = new InfomationCenterHandler(this);
		showTab(getIntent().getIntExtra("INFO_TAB_INDEX", 0));
		new Thread(new InfomationCenterRefreshRunnable(this)).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without the extra, the current tab is shown again.
		showTab(intent.getIntExtra("INFO_TAB_INDEX", currentPage));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
		refreshHandler.sendEmptyMessage(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isVisible = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing it makes sendRefreshMessage a no-op once the activity is gone.
		refreshHandler = null;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabIds.length; i++) {
			if (tabIds[i] == v.getId()) {
				showTab(i);
			}
		}
	}

	private void showTab(int index) {
		// An index such as -1 or 3 falls back to 0, the SMS tab. Outside TabHostActivity, that
		// fallback also leads to the redirect below.
		if (index < 0 || index >= tabClasses.length) {
			index = 0;
		}
		if (tabClasses[index] == SmsConversationActivity.class && !(getParent() instanceof TabHostActivity)) {
			// The SMS list's BaseActivity takes its tab host from this group's parent, so without one it opens on the tab host.
			startActivity(CommonUtil.getIntentTabHost(this, 2));
			finish();
			return;
		}
		currentPage = index;
		Intent intent = new Intent(this, tabClasses[index]);
		// The class name is the child id, so each tab keeps a single record in the local activity
		// manager.
		View view = getLocalActivityManager().startActivity(tabClasses[index].getName(), intent).getDecorView();
		// Detaching first avoids the IllegalStateException that addView throws for a view that
		// still has a parent.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.removeAllViews();
		container.addView(view);
		if (tabClasses[index] == PrinofenConversationActivity.class) {
			conversationComponent = ((PrinofenConversationActivity) getLocalActivityManager()
					.getActivity(tabClasses[index].getName())).handler;
		}
	}

	public static void sendRefreshMessage() {
		if (refreshHandler != null) {
			refreshHandler.sendEmptyMessage(0);
		}
	}

	final void loadUnreadCounts() {
		smsUnread = SmsUtil.getUnreadSms(this);
		// The mailbox badge is 1 when any unread mailbox message exists; it is not a count.
		mailboxUnread = SmsUtil.isExist139MailboxUnreadMsg(this) ? 1 : 0;
		refreshPrinofenUnread();
		refreshUnreadTabs(this);
	}

	/**
	 * Only stores the count; a caller must call refreshUnreadTabs to show it.
	 */
	final void refreshPrinofenUnread() {
		prinofenUnread = PrinofenDBUtil.queryUnreadAllPrinofenMsgCount(this);
	}

	static void refreshUnreadTabs(final InfomationCenterActivity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The fields are read when this runs on the UI thread, so the latest stored counts
				// are shown.
				showCount(activity.smsUnreadView, activity.smsUnread);
				showCount(activity.prinofenUnreadView, activity.prinofenUnread);
				showCount(activity.mailboxUnreadView, activity.mailboxUnread);
			}
		});
	}

	private static void showCount(TextView view, int count) {
		// A count of zero or less hides the badge; the text is set either way.
		view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		view.setText(String.valueOf(count));
	}

	static void resetTabState() {
		isVisible = false;
	}
}
