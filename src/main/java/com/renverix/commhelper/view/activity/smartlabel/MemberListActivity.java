/*
 * Shows the members of one contact label in a searchable list with a letter index, either for
 * browsing with a menu of label actions or for selecting contacts. onCreate reads the group, label
 * type and operation type from the intent's bundle and builds the adapter over displayedContacts.
 * loadContacts then fills both displayedContacts and the allContacts copy that filterContacts
 * searches. buildLetterIndex maps each section letter to its first row, so the side letter bar can
 * jump there and show a floating overlay letter, with delayed tasks posted to the handler after
 * each change. updateSelectMode must run before the adapter is built, because the adapter receives
 * selectMode when it is constructed.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactCache;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.contact.SimpleContactWithNumber;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;
import com.renverix.commhelper.view.custom.SearchView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 组成员
 *
 */
public class MemberListActivity extends Activity implements View.OnClickListener{
	/**
	 * Every member of the current label, copied from displayedContacts after each load;
	 * filterContacts searches it and restores from it when the query is blank.
	 */
	private List<ContactBean> allContacts;
	/**
	 * 1 means browse with an action menu and 2 means select contacts; the bundle's oprType
	 * overwrites it, and opening from SMS forces 2. A bundle without oprType yields 0, which
	 * matches neither mode.
	 */
	int operationType = 1;
	/**
	 * 1 picks the single-item region menu in onClickTitleRight; any other value picks the
	 * four-item custom-label menu.
	 */
	private int region;
	private final int slotZero = 0;
	private final int slotOne = 1;
	private final int slotTwo = 2;
	private final int slotThree = 3;
	private ActivityTitle titleBar;
	GroupInfo groupInfo;
	public Context context;
	private String fromSource;	
	/**
	 * 1 loads members from the contact cache by group id and 2 from the group manager's sorted
	 * list; any other value leaves the list empty.
	 */
	private int labelType;
	private Button deleteButton;
	private String[] menuItems;// 菜单项数组
	private int[] menuIcons; 
	TextView selectCountView;
	ActionPopupMenu popupMenu;
	Button selectButton;
    public LoadingDialog loadingDialog;
    private LoadingDialog dialog;
    View contentView;
	/**
	 * The adapter is built over this same list, so loads and filters clear and refill it in place
	 * rather than replacing it.
	 */
	List<ContactBean> displayedContacts = new ArrayList<ContactBean>(200);
	com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter adapter;
	private ContactGroupManager groupContactManager = ContactGroupManager.getInstance();
	ListView contactListView;
	SearchView searchView;
	MyLetterListView letterListView;
	
	TextView overlayText;
	/**
	 * Maps each section letter to the index of its first row; filled by buildLetterIndex.
	 */
	private HashMap<String, Integer> letterPositions;
	/**
	 * Per-row section letter, set only on rows that open a new section and null elsewhere;
	 * onLetterChanged reads it only at indexes taken from letterPositions, where it is always set.
	 */
	private String[] letterTitles;
	boolean dataReady = false;
	OverlayHideTask overlayDismissTask;

    Handler handler;
    
    /**
     * Passed to the adapter at construction; true only in operation type 2.
     */
    boolean selectMode = false;

    InputMethodManager inputMethodManager = null;
    /**
     * Posted 1500 ms after the finger leaves the letter bar.
     */
    OverlayHideTask touchUpDismissTask = new MemberListHideTask(this);

	WindowManager windowManager;

	InputMethodManager inputManager;

	com.renverix.commhelper.market.ContactGroupManager groupManager;
	
	
	/*
	 * 通信录-标签
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView=LayoutInflater.from(this).inflate(R.layout.act_memberlist, null);
		setContentView(contentView);
		// The bundle carries groupBean, type, oprType and region. Without it groupInfo stays null,
		// and reading its title below throws.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		groupManager = new com.renverix.commhelper.market.ContactGroupManager();
		if (bundle != null) {		
			groupInfo = (GroupInfo) bundle.getSerializable("groupBean");
			labelType = bundle.getInt("type");
			operationType = bundle.getInt("oprType");
			Log.e("hhhhhhh", operationType+"");
			region = bundle.getInt("region");
		}
		fromSource = getIntent().getStringExtra("from");
		Log.e("memberList", fromSource+"aaaaaaaaaaaa");
		// Opening from SMS always means selection mode, whatever oprType the bundle carried.
		if (isFromSms()) {
			operationType = 2;
		}
		
		context = this;
		
        handler = new MemberListHandler(this);
		titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
		titleBar.getTitleView().setText(groupInfo.getTitle());
		
		deleteButton = (Button) findViewById(R.id.delete_bt);
		selectButton = (Button) findViewById(R.id.select_bt);
		selectCountView = (TextView) findViewById(R.id.select_count);
		// Needs titleBar and selectCountView found above, and must precede the adapter, which
		// takes selectMode.
		updateSelectMode();
		adapter = new com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter(context,displayedContacts,selectMode);
		updateSelectedCount(0);
		
		
		setClickListeners(deleteButton, selectButton);
		
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView.setOnLetterChangeListener(new LetterIndexListener());
		
		contactListView = (ListView) findViewById(R.id.contactListView);
		contactListView.setAdapter(adapter);
		contactListView.setOnItemClickListener(new MemberListItemClick(this));
		contactListView.setOnScrollListener(new MemberListScrollListener(this));
		// Needs handler, created above, because loadContacts sends message 1 on it.
		loadContacts();
		
		searchView = (SearchView) findViewById(R.id.search_view);
		searchView.setSearchListener(new MemberListSearchListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		
        // Sends message 0 to MemberListHandler once setup is done.
        Message.obtain(handler, 0).sendToTarget();
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume focuses the search box and toggles the soft keyboard.
		searchView.getEditText().requestFocus();
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}


	final boolean isFromSms(){
		// True only for the exact value fromSMS; a null or empty value gives false.
		return !TextUtils.isEmpty(fromSource) && fromSource.equals("fromSMS");
	}
    /**
     * Sets selectMode, the title's right icon and the count's visibility from operationType;
     * values other than 1 and 2 change nothing.
     */
    final void updateSelectMode() {
        if (operationType == 1) {
        	selectMode = false;
            titleBar.setRightIcon(R.drawable.sms_menu);
            selectCountView.setVisibility(View.INVISIBLE);
        } else if (operationType == 2) {
        	selectMode = true;
            titleBar.setRightIcon(R.drawable.btn_submit);
            selectCountView.setVisibility(View.VISIBLE);
        }
    }
	/**
	 * 更新选中数量
	 */
	void updateSelectedCount(int selected) {

		// Shows the count through the group_member_ok format string on the delete button;
		// selectCountView is not changed here.
		deleteButton.setText(StringOperate.replaceString(R.string.group_member_ok, selected));
	}

	/**
	 * 初始化字母索引提示浮层
	 */
	void initOverlay() {
		overlayDismissTask = new MemberListHideTipTask(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		if (overlayText == null) {
			overlayText = (TextView) inflater.inflate(R.layout.overlay, null);
		}
		overlayText.setVisibility(View.INVISIBLE);
		// Not touchable and not focusable, so the letter overlay floats above the list without
		// catching touches or input focus.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		if (windowManager == null) {
			windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		}
		// The view is attached to the window here, so onDestroy has to remove it.
		if (windowManager != null && overlayText != null) {
			windowManager.addView(overlayText, params);
		}
	}
	
	private void setClickListeners(View ...views) {
		for(View v : views) {
			v.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.select_bt:
			// Toggle: when every row is selected it clears the selection and offers select-all,
			// otherwise it selects all and offers cancel. With an empty list, 0 equals 0, so it
			// takes the clearing branch.
			if(adapter.getSelectedCount() == adapter.getCount()){
				adapter.clearSelection();
				selectButton.setText(StringOperate.getString(R.string.allSelect));
			} else {
				adapter.selectAll();
				selectButton.setText(StringOperate.getString(R.string.cancelAll));
			}
			updateSelectedCount(adapter.getSelectedCount());
			break;
		default:
			break;
		}
	}
	
	public final void refreshList(){
		if (adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	public final void dismissDialog(){
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Rebuilds displayedContacts from allContacts. A non-blank query keeps contacts found by name
	 * search or, failing that, by phone search, and it hides the letter bar. A blank query
	 * restores every contact and clears the filter text. Example: a query of two spaces trims to
	 * length 0, so all contacts return.
	 */
	public final void filterContacts(String query){
		if (adapter != null){
            displayedContacts.clear();
            if(query.trim().length() > 0) {
				letterListView.setVisibility(View.GONE);
            	List<ContactBean> array = allContacts;
            	int size = array.size();
                for (int i = 0; i < size; i++) {
                	ContactBean contact = array.get(i);
                    if (contact == null) {
                        continue;
                    }
                    // Resets the match start and end to -1 before each search, so marks from an
                    // earlier query don't carry over.
                    contact.setStart(-1);
                    contact.setEnd(-1);
                    boolean searchAndPosition = ContactInfoUtil.searchDirectoryActivity(contact,query);
                    if (searchAndPosition) {
                        displayedContacts.add(contact);
                    }  else {
                        boolean searchPhone = ContactInfoUtil.searcHavaPhone(contact, query);
                        if (searchPhone) {
                        	displayedContacts.add(contact);
                        }
                    }
                }
                // The filter text is set only when something matched; with no match, the adapter
                // keeps its previous text.
                if (displayedContacts.size() > 0) {
                    adapter.setFilterText(query);
                }
            } else {
                adapter.setFilterText(null);
                displayedContacts.addAll(allContacts);
                letterListView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
	}
	
	private void loadContacts(){
		displayedContacts.clear();
		if (labelType == 1) {
			Log.d("MemberListActivity", "SYSTEM_LABEL");
			// The return value is unused; the call comes before the static
			// ContactCache.getContacts read.
			ContactCache.getInstance(this);
			ArrayList<SimpleContactWithNumber> contacts = ContactCache.getContacts(groupInfo.getId());
			List<ContactBean> contactsAll = ContactManager2.getInstance().getAllContacts();
			List<ContactBean> result = new ArrayList<ContactBean>();
			// Keeps contacts from the full list whose id appears among the label's cached entries,
			// in the full list's order. A contact with several cached entries is still added once,
			// because the inner loop breaks on the first match. The cost is contacts times
			// entries.
			for(ContactBean contactBean : contactsAll)	{
				boolean exist = false;
				for(SimpleContactWithNumber number : contacts)	{
					if(contactBean.getId() == number.getContactId())	{
						exist = true;
						break;
					}
				}
				if(exist)	{
					result.add(contactBean);
				}
			}
			displayedContacts.addAll(result);
			allContacts = new ArrayList<ContactBean>(displayedContacts);
		} else if (labelType == 2 ) {
			Log.d("MemberListActivity", "CUSTOM_LABEL");
			List<ContactBean> contacts=groupContactManager.getSortedGroupContacts(groupInfo.getId());
			displayedContacts.addAll(contacts);
			allContacts = new ArrayList<ContactBean>(displayedContacts);
		}
		handler.sendEmptyMessage(1);
        buildLetterIndex();
	}
	
	/**
	 * Walks displayedContacts in order and records a section wherever a row's letter differs from
	 * the row before it. Example: first letters a, A, b, 3 give A at 0, B at 2 and # at 3. If a
	 * letter appears again in a later run, put overwrites it with that later start.
	 */
	void buildLetterIndex(){
		letterPositions = new HashMap<String, Integer>();
        int size = displayedContacts.size();
        letterTitles = new String[size];
        for(int i = 0; i < size; i++) {
            String curLetter = getSectionLetter(displayedContacts.get(i).getFirstLetter());
            // Row 0 compares against a single space, which getSectionLetter never returns, so row
            // 0 always opens a section.
            String prevLetter = i - 1 >= 0 ? getSectionLetter(displayedContacts.get(i - 1).getFirstLetter()) : " ";
            if (!prevLetter.equals(curLetter)) {
                String letter = getSectionLetter(displayedContacts.get(i).getFirstLetter());
        	    letterPositions.put(letter, i);
        	    letterTitles[i] = letter;
            }
        }
	}
	

	
	@SuppressLint("DefaultLocale")
	private static String getSectionLetter(String firstLetter){
        if (firstLetter == null) {
            return "#";
        } else if (firstLetter.trim().length() == 0) {
            return "#";
        }  else {
            String upper = String.valueOf(firstLetter.trim().charAt(0));
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(upper).matches()) {
                return upper.toUpperCase();
            } else {
            	return "#";
            }
        }
	}
	

	
	@Override
	protected void onDestroy() {
		// Removes the overlay only if one was created; any exception is caught and printed so
		// super.onDestroy still runs.
		if (windowManager != null && overlayText != null) {
			try {
				windowManager.removeView(overlayText);
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	/**
	 * Handles the title's right button. In selection mode it starts ContactsResultThread only when
	 * at least one row is selected, and otherwise shows a toast. In browse mode it builds the
	 * popup menu once and then toggles it.
	 */
	public void onClickTitleRight(View view){
		if(operationType == 2){
			if (adapter.getSelectedCount() > 0){
				new ContactsResultThread(MemberListActivity.this).start();
			} else {
				ToastUtil2.showShort("请选择联系人");
			}
		} else if (operationType == 1) {
			if (popupMenu == null) {
				popupMenu = new ActionPopupMenu(this);
				// region 1 gets one menu icon and any other region gets four; the choice is made
				// only when the menu is first built.
				if (region == 1) {
					menuItems = getResources().getStringArray(R.array.strs_label_region);
					menuIcons = new int[] {R.drawable.icon_send};
				} else {
					menuItems = getResources().getStringArray(R.array.strs_label_custom);
					menuIcons = new int[] {R.drawable.icon_send,
							R.drawable.icon_add, R.drawable.icon_remove,
							R.drawable.icon_delete };
				}
				popupMenu.setOnItemClickListener(new MemberListItemClickListener(MemberListActivity.this));
			}

			if (popupMenu.isShowing()){
				popupMenu.dismiss();
			} else {
				popupMenu.showMenu(view, menuItems, menuIcons);
				popupMenu.update();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 0 reloads the members whatever the result code, so changes made in the launched
		// screen appear here.
		case 0:
			Log.d("MemberListActivity", "onActivityResult");
			loadContacts();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Jumps the list to the first row of the touched letter and shows that letter in the overlay;
	 * letters that have no rows are ignored.
	 */
	private final class LetterIndexListener implements MyLetterListView.OnLetterChangeListener {

		@Override
		public final void onLetterChanged(String index) {
		    if (letterPositions.get(index) != null) {
		        int position = letterPositions.get(index);
		        contactListView.setSelection(position);
		        overlayText.setText(letterTitles[position]);
		        overlayText.setVisibility(View.VISIBLE);
		        // Removing the task first keeps a single pending task, so quick letter changes
		        // restart the 1500 ms delay.
		        handler.removeCallbacks(overlayDismissTask);
		        handler.postDelayed(overlayDismissTask, 1500);
		    }
		}

		@Override
		public final void onTouchEnded() {
		    // Same restart pattern for the end of a touch: only the latest 1500 ms task stays
		    // pending.
		    handler.removeCallbacks(touchUpDismissTask);
		    handler.postDelayed(touchUpDismissTask, 1500);
		}
	}

	/**
	 * The type of the delayed tasks posted on the handler; its own run does nothing, and the byte
	 * argument is ignored.
	 */
	class OverlayHideTask implements Runnable {
		OverlayHideTask(byte unused) {
		}

		@Override
		public void run(){

		}
	}
	
}
