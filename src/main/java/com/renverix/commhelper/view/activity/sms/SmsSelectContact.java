/*
 * A one-page contact picker that shows contacts in a grid, filtered by group, by a mobile-only
 * flag and by a search box. A background thread is started to fill allContacts. showContacts
 * copies the group's list into visibleContacts, which is the list the adapter displays.
 * filterContacts rebuilds visibleContacts from the search text, or from the current group when the
 * text is blank. Checked state lives in the static SelectedContactAdapter.checkedNumbers map,
 * keyed by number and cleared when the activity is created. Forward mode "mms" and a positive
 * selectCount limit how many contacts toggleContact lets the user check.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: SmsSelectContact 
 * @Description: 短信选择联系人界面
 * 功能1). 全部联系人的显示
 * 功能 2) 联系人搜索
 */
public class SmsSelectContact extends BaseActivity {
	TextView headerText;
	ListView groupList;
	private Button prevPageButton;
	GridView contactGrid;
	private Button nextPageButton;
	private Button selectCurrentButton;
	Button submitButton;
	ImageView logoImage;
	private ImageButton titleRightButton;
	private ImageButton moreButton;
	private ImageButton clearSearchButton;
	PopupWindow groupPopup;
	EditText searchInput;
	ArrayList<SmsContactInfo> allContacts = new ArrayList<SmsContactInfo>();
	/**
	 * The list the adapter shows. Its contents are cleared and refilled in place rather than being
	 * replaced.
	 */
	List<SmsContactInfo> visibleContacts = new ArrayList<SmsContactInfo>();

	private View contentView;
	/**
	 * When true, showContacts keeps only contacts whose phone style is 1.
	 */
	boolean mobileOnly = true;
	/**
	 * The value 100 equals allGroupId and stands for all contacts.
	 */
	int groupId = 100;
	/**
	 * "mms" limits the user to one checked contact and disables the select-all button.
	 */
	String forwardKey = "";
	String mmsKey = "";
	private final int modeSingle=0;
	private final int modeMulti=1;
	
	List<GroupInfo> groups;
	int selectCount;
	ContactGroupManager contactManager = ContactGroupManager.getInstance();
	Context baseContext;
	// display
	Display display;
   /**
    * 表示全部分组的id
    */
	private final int allGroupId = 100;
	LinearLayout titleBar;
	RelativeLayout titleRelative;
	private ImageButton logoButton;
	/**
	 * 分组名称文本
	 */
	private TextView groupTitleText;
	/**
	 * 标题栏布局
	 */
	private LinearLayout titleLayout;
	/**
	 * 搜索输入框监听
	 */
	private TextWatcher searchWatcher = new SearchTextWatcher2(this);

	int pageIndex = 0;
	Handler handler = new UiHandler(this);
	SelectedContactAdapter contactAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		contentView = LayoutInflater.from(this).inflate(R.layout.sms_selected_contact, null);
		setContentView(contentView);
		baseContext = this.getBaseContext();
		logoButton = (ImageButton) findViewById(R.id.logo);
		prevPageButton = (Button) findViewById(R.id.sms_contact_prevpage);
		nextPageButton = (Button) findViewById(R.id.sms_contact_nextpage);
		selectCurrentButton = (Button) findViewById(R.id.sms_contact_selectCurren);
		submitButton = (Button) findViewById(R.id.sms_contact_selectSumit);
		ActivityTitle title = (ActivityTitle) findViewById(R.id.activityTitle);
		titleRightButton = title.getRightButton();
		// Tag 1 means the next press of the title's right button checks every visible contact.
		titleRightButton.setTag(1);
		moreButton = (ImageButton) findViewById(R.id.sms_contact_more);
		groupTitleText = (TextView) findViewById(R.id.group_title);
		groupTitleText.setText(R.string.allContact);
		titleLayout = (LinearLayout) findViewById(R.id.lyTitle);
		searchInput = (EditText) findViewById(R.id.etSearch);
		searchInput.addTextChangedListener(searchWatcher);
		contactGrid = (GridView) findViewById(R.id.sms_contact_gridview);
		titleRelative = (RelativeLayout) findViewById(R.id.activityTitle);

		
		// The submit button starts with a count of 0.
		submitButton.setText(getString(R.string.sms_contact_selectSumit, 0));
		clearSearchButton = (ImageButton) findViewById(R.id.btn_search_clear);

		contactAdapter = new SelectedContactAdapter(this, handler);
		contactGrid.setAdapter(contactAdapter);
		contactGrid.setOnItemClickListener(new ItemClickListener(this));
		prevPageButton.setOnClickListener(new PageUpClickListener(this));
		nextPageButton.setOnClickListener(new PageDownClickListener(this));
		selectCurrentButton.setOnClickListener(new SelectVisibleClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));
		titleLayout.setOnClickListener(new GroupPopupClickListener(this));
		moreButton.setOnClickListener(new GroupPopupClickListener(this));
		new Thread(new LoadContactsRunnable(this)).start();
		// Builds visibleContacts from whatever allContacts holds when this line runs.
		showContacts(allContacts);
		// The checked set is static, so it is cleared here to stop checks from an earlier instance
		// from showing.
		SelectedContactAdapter.checkedNumbers.clear();
		display = getWindowManager().getDefaultDisplay();
		Bundle exbit = getIntent().getExtras();
		if (exbit != null) {
			forwardKey = exbit.getString("key.forward.bundle");
			mmsKey = exbit.getString("key.mms.bundle");
			selectCount = exbit.getInt("key_select_count", 0);
			// A positive select count hides both bulk-select buttons.
			if (selectCount > 0) {
				titleRightButton.setVisibility(View.GONE);
				selectCurrentButton.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 根据搜索框内容过滤联系人
	 * @param contact
	 */
	static void filterContacts(SmsSelectContact contact) {
		int i = 0;
		String text = contact.searchInput.getText().toString();
		if (text.trim().length() > 0) {
			// The lower-cased text is used for matching, while the adapter gets the original text
			// as its keyword.
			String lowerText = text.toLowerCase();
			if (contact.visibleContacts != null) {
				contact.visibleContacts.clear();
			}
			// The search scans allContacts, so it ignores both the chosen group and the
			// mobile-only filter.
			int size = contact.allContacts != null ? contact.allContacts.size() : 0;
			// 已加入结果的号码，用于去重
			Map<String, SmsContactInfo> addedNumbers = new HashMap<String, SmsContactInfo>();
			for (; i < size; i++) {
				SmsContactInfo info = contact.allContacts.get(i);
				String phone = StringOperate.getNumerToPhone(info.getNumber());
				if (info != null && !addedNumbers.containsKey(phone)) {
					// The start and end fields are reset to -1 before each match test.
					info.setStart(-1);
					info.setEnd(-1);
					if (ContactInfoUtil.searchSmsSelectedActivity(info, lowerText)) {
						contact.visibleContacts.add(info);
						addedNumbers.put(phone, info);
					}
				}
			}
			// The adapter receives the result and the search key, also when no contact matched.
			contact.contactAdapter.setContacts(contact.visibleContacts);
			contact.contactAdapter.setKeyword(text);
			return;
		}
		// Blank or whitespace-only text clears the keyword and restores the current group's list.
		contact.contactAdapter.setKeyword(null);
		contact.visibleContacts.clear();
		if (contact.groupId == contact.allGroupId) {
			contact.showContacts(contact.allContacts);
		} else {
			contact.showContacts(contact.contactManager.getSmsContactsByGroup(contact.groupId));
		}
		contact.contactAdapter.setContacts(contact.visibleContacts);
	}

	/**
	 * 切换联系人的选中状态
	 * @param contact
	 * @param position
	 */
	static void toggleContact(SmsSelectContact contact, int position) {
		// Unchecking is never limited; only adding a check goes through the forward-mode checks.
		if (SelectedContactAdapter.checkedNumbers.containsKey(contact.visibleContacts.get(position).getNumber())) {
			SelectedContactAdapter.checkedNumbers.remove(contact.visibleContacts.get(position).getNumber());
		} else {
			// The count is read before the new check is added, so in "mms" forward mode any
			// existing selection blocks a second one.
			int checkedCount = contact.contactAdapter.reportCheckedCount();
			if (!StringOperate.isEmpty(contact.forwardKey)) {
				if (contact.forwardKey.equals("mms") && checkedCount > 0) {
					CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.mms_forward_alert), contact.baseContext);
					return;
				}
				// This cap applies only when forwardKey is non-empty. For example, with
				// selectCount 1 and one number checked, a second check is refused.
				if (contact.selectCount > 0 && SelectedContactAdapter.checkedNumbers.size() >= contact.selectCount) {
					ToastUtil2.showShort("一次只能选择一个好友哦~");
					return;
				}
			}
			SelectedContactAdapter.checkedNumbers.put(contact.visibleContacts.get(position).getNumber(), 1);
		}
		// After redrawing, the count is reported again so it includes this change.
		contact.contactAdapter.notifyDataSetChanged();
		contact.contactAdapter.reportCheckedCount();
	}

	/**
	 * 批量选择操作
	 * @param view
	 */
	public void onClickTitleRight(View view) {
		// Select-all is disabled in mms forward mode.
		if ("mms".equals(forwardKey)) {
			return;
		}
		if (visibleContacts.size() > 0 && visibleContacts != null) {
			Object tag = view.getTag();
			// Tag 1 checks all visible contacts and flips the tag to 0. Tag 0 clears every checked
			// number, including ones not currently shown.
			if (Integer.valueOf(tag.toString()) == 1) {
				for (int i = 0; i < visibleContacts.size(); i++) {
					SelectedContactAdapter.checkedNumbers.put(visibleContacts.get(i).getNumber(), 1);
				}
				view.setTag(0);
				titleRightButton.setImageResource(R.drawable.btn_title_sms_contact_all_add2);
			} else {
				titleRightButton.setImageResource(R.drawable.btn_title_sms_contact_all_add1);
				view.setTag(1);
				SelectedContactAdapter.checkedNumbers.clear();
			}
			contactAdapter.notifyDataSetChanged();
			contactAdapter.reportCheckedCount();
		}
	}
	/**
	 * 显示联系人
	 * @param contacts 显示的list 数据
	 */
	final void showContacts(final List<SmsContactInfo> contacts) {
		// Clearing and refilling keeps the same list object the adapter holds. A null list leaves
		// it empty, and null entries are skipped.
		visibleContacts.clear();
		if (mobileOnly && contacts != null) {
			for (int i = 0; i < contacts.size(); i++) {
				if (contacts.get(i) != null && contacts.get(i).getPhoneStyle() == 1) {
					visibleContacts.add(contacts.get(i));
				}
			}
		} else {
			if (contacts != null) {
				visibleContacts.addAll(contacts);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		ThemeUtils.setViewIcon(logoButton, "icon_logo");
	}

	/**
	 * 选择ListView的item点击事件处理类
	 * @ClassName: GroupItemClickListener 
	 */
	final class GroupItemClickListener implements OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// 搜索框清空
			searchInput.setText("");
			// 更新紧挨分组下面的文字名称
			groupTitleText.setText(groups.get(arg2).getTitle());
			// 获取组id
			groupId = groups.get(arg2).getId();
			// The clicked row's position indexes groups. Group 100 shows all contacts; any other
			// id fetches that group's contacts from the manager.
			if (groupId == allGroupId) {
				showContacts(allContacts);
			} else {
				List<SmsContactInfo> tmpContacts = contactManager.getSmsContactsByGroup(groupId);
				showContacts(tmpContacts);
			}
			// The count is refreshed after switching groups, and then the popup closes.
			contactAdapter.setContacts(visibleContacts);
		    contactAdapter.reportCheckedCount();
		    groupPopup.dismiss();
		}
	}

}
