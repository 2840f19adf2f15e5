/*
 * Lets the user pick members of a contact group and then name a label for them. onCreate reads the
 * group, a type code and any preselected members from the "bundle" extra. For type 2 or 3 it loads
 * the group's contacts into shownContacts, keeps a full copy in allContacts, marks the preselected
 * raw contact IDs in the adapter and builds a letter index. shownContacts is given to the adapter
 * once and later changed in place, always followed by notifyDataSetChanged. Searching refills it
 * from allContacts. The letter bar jumps by position and shows a window overlay, which delayed
 * runnables on the handler hide later. The confirm button needs a name and a selection before its
 * dialog opens, and onClickTitleRight passes the selection to LabelEditActivity.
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;
import com.renverix.commhelper.view.custom.SearchView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 选择组成员界面
 */
@SuppressWarnings("ucd")
public class GroupMember_TwoActivity extends Activity implements View.OnClickListener{

	/**
	 * Static and shared by every instance; each onCreate overwrites it with its own activity.
	 */
	public static Context currentContext;
	
	View rootView;
	
	//标签名字
	private EditText nameEdit;
	
	//已选联系人数目
	TextView selectCountText;
	
	Button selectButton;
	private Button deleteButton;

	private ListView memberList;

	private List<ContactBean> allContacts;
	List<ContactBean> shownContacts = new ArrayList<ContactBean>(200);

	/** 搜索输入框 */
	EditText searchEdit;

	/** 联系人适配器 */
	ContactSelectAdapter memberAdapter;

	public LoadingDialog letterListView;

	/** 索引布局. */
	MyLetterListView letterListView2;
	
	/**
	 * sectionIndex maps a section letter to its first position in shownContacts. sectionLetters
	 * has the same length as the list, holds the letter at those first positions and null at every
	 * other position.
	 */
	private HashMap<String, Integer> sectionIndex;
	private String[] sectionLetters;

	Handler handler;
	/**
	 * Set by initOverlay and posted 1.5 s after each letter change, so the overlay hides once the
	 * user stops moving.
	 */
	OverlayDismisser overlayDismisser;
	TextView overlayText;
	WindowManager windowManager;
	
	ContactGroupManager contactRepository;
	ContactGroupManager contactManager = ContactGroupManager.getInstance();
	
	InputMethodManager inputMethodManager;
	
	boolean allSelected = false;
	
	private GroupInfo groupInfo;
	private ArrayList<ContactBean> selectedContacts;
	
	/**
	 * Posted 1.5 s after a touch on the letter bar ends.
	 */
	OverlayDismisser overlayTask = new GroupMemberHideTask(this);
	private int groupType;
	private LoadingDialog loadingDialog = null;
	
	private SearchView searchView;
	
	/**
	 * Only modeAdd and modeRemove are read. They match the groupType values 2 and 3 from the
	 * bundle and choose the text of the confirmation dialog.
	 */
	private final int modeNone=0;
	private final int modeOther=1;
	private final int modeAdd=2;
	private final int modeRemove=3;
	
	/** 标记为已全选 */
	static void setAllSelected(GroupMember_TwoActivity activity) {
		activity.allSelected = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(R.layout.contact_delete_two, null);
		setContentView(rootView);
		Intent intent = getIntent();
		// Without the bundle, groupInfo and selectedContacts stay null and groupType stays 0, so
		// no contacts are loaded below.
		Bundle bundle = intent.getBundleExtra("bundle");
		if(bundle != null){
			groupInfo = (GroupInfo) bundle.getSerializable("groupBean");
			groupType = bundle.getInt("type");
			selectedContacts=(ArrayList<ContactBean>) bundle.getSerializable("members");
		}
		currentContext = GroupMember_TwoActivity.this;
		handler = new GroupMemberHandler(this);
		contactRepository = ContactGroupManager.getInstance();
		
		nameEdit = (EditText) findViewById(R.id.name_et);
		
		deleteButton = (Button) findViewById(R.id.delete_bt);
		selectButton = (Button) findViewById(R.id.select_bt);
		
		// The adapter is created while shownContacts is still empty. The list is filled further
		// down in onCreate through the same object.
		memberAdapter = new ContactSelectAdapter(this, shownContacts, true);
		
		// The confirm button starts at 0 even when members were passed in. Their count appears in
		// selectCountText instead.
		updateSelectCount(0);
		
		Button[] buttons = new Button[] { deleteButton, selectButton};
		for (Button button : buttons) {
			button.setOnClickListener(this);
		}
		
		letterListView2 = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView2.setOnLetterChangeListener(new LetterTouchListener());
		
		searchEdit = (EditText) findViewById(R.id.search);
		searchEdit.clearFocus();
		searchEdit.addTextChangedListener(searchWatcher);
		
		memberList = (ListView) findViewById(R.id.contactListView);
		
		// Preselection uses raw contact IDs in a set, so a member passed twice counts once.
		if (selectedContacts != null) {
			Set<Long> selectedIds = new HashSet<Long>();
			for (int i = 0; i < selectedContacts.size(); i++) {
				selectedIds.add(selectedContacts.get(i).getRawContactId());
			}
			memberAdapter.setSelectedIds(selectedIds);
		}
		
		memberList.setAdapter(memberAdapter);
		memberList.setOnItemClickListener(new GroupMemberItemClick(this));
		memberList.setOnScrollListener(new GroupMemberScrollListener(this));
		
		selectCountText = (TextView) findViewById(R.id.select_count);
		if (selectedContacts != null) {
			// With 3 members passed in, for example, this shows "(3)".
			selectCountText.setText("(" + selectedContacts.size() + ")");
		}
		
	searchView= (SearchView) findViewById(R.id.search_view);
	searchView.setSearchListener(new GroupMemberSearchListener(this));

		
		// Type 2 loads through queryFilteredGroupContacts and type 3 through
		// getSortedGroupContacts. The copy in allContacts lets searchContacts restore the full
		// list. Any other type leaves shownContacts empty and allContacts null.
		if(groupType==2){
			shownContacts.addAll(contactManager.queryFilteredGroupContacts(groupInfo.getId()));
			allContacts=new ArrayList<ContactBean>(shownContacts);
		}else if(groupType==3){
			shownContacts.addAll(contactManager.getSortedGroupContacts(groupInfo.getId()));
			allContacts=new ArrayList<ContactBean>(shownContacts);
		}
		handler.sendEmptyMessage(1);
		
		// The index stores positions in shownContacts, so it must be built after the list is
		// filled.
		buildSectionIndex();

		Message.obtain(handler, 0).sendToTarget();
	}
	
	/** 更新已选数目 */
	static void refreshSelectCount(GroupMember_TwoActivity activity, int count) {
		activity.updateSelectCount(count);
	}
	
	private void updateSelectCount(int count) {
		// The selected count is put into the group_member_ok string resource to form the button
		// label.
		deleteButton.setText(StringOperate.replaceString(R.string.group_member_ok, count));
	}
	
	/** 初始化字母索引浮层 */
	static void initOverlay(GroupMember_TwoActivity activity) {
		// Each call creates a new hide runnable, but the overlay TextView is inflated only once
		// and then reused.
		activity.overlayDismisser = new GroupMemberHideTipTask(activity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		if (activity.overlayText == null) {
			activity.overlayText = (TextView) inflater.inflate(R.layout.overlay, null);
		}
		activity.overlayText.setVisibility(View.INVISIBLE);
		// Not focusable and not touchable, so the overlay never takes input from the list
		// underneath. A translucent format lets it sit over the content.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		if (activity.windowManager == null) {
			activity.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		}
		// Removing first keeps a repeated call from adding the same view twice. When the view is
		// not attached yet, the exception is only printed.
		try {
			activity.windowManager.removeView(activity.overlayText);
		} catch (Exception e) {
			System.out.println("删除 overlay 为null");
		}
		activity.windowManager.addView(activity.overlayText, params);
	}
	
	private TextWatcher searchWatcher = new GroupMemberSearchWatcher(this);
	

		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.delete_bt: {
				String name=nameEdit.getText().toString();
				// An empty name only shows a toast. A non-empty name still needs at least one
				// selected contact before the dialog appears.
				if(!name.equals("")&&name!=null){
				
					// 判断是否有选中的联系人
					int selectedCount = memberAdapter.getSelectedCount();
					if (selectedCount == 0) {
						Toast.makeText(this, R.string.group_member_nothing, Toast.LENGTH_SHORT).show();
					} else {
						// 提示信息
						String msg = "";
						// For types other than 2 and 3 the dialog message stays an empty string.
						if (groupType == modeAdd) {
							msg = StringOperate.getString(R.string.group_member_add_content);
						} else if (groupType == modeRemove) {
							msg = StringOperate.getString(R.string.group_member_remove_content);
						}
						
						CommonDialog dialog = new CommonDialog(this);
						dialog.setTitleResId(R.string.group_member_title).setMessage(msg);
							dialog.setLeftButtonResValue(R.string.confirm).setRightButtonRes(R.string.cenal);
							// The listener receives the entered name, so what happens after
							// confirming is decided there.
							dialog.setLeftButtonListener(new GroupMemberDialogListener(this,name));
						dialog.show();
					}
				}
				else{
					ToastUtil2.showShort("请输入标签名字");
				}
				break;
			}
			case R.id.select_bt: {
				// The button toggles. With 5 of 5 selected it clears the selection; with 3 of 5 it
				// selects all. On an empty list 0 equals 0, so it clears.
				if (memberAdapter.getSelectedCount() == memberAdapter.getCount()) {
					memberAdapter.clearSelection();
					selectButton.setText(StringOperate.getString(R.string.allSelect));
				} else {
					memberAdapter.selectAll();
					selectButton.setText(StringOperate.getString(R.string.cancelAll));
				}
				
				updateSelectCount(memberAdapter.getSelectedCount());
				break;
			}
			
		}

	}
	
	

	/** 刷新列表 */
	public final void refreshList() {
		if (memberAdapter != null) {
			memberAdapter.notifyDataSetChanged();
		}
	}

	
	/** 关闭进度条对话框 */
	public final void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** 搜索联系人 */
	public final void searchContacts(String searchString) {
		if (memberAdapter != null) {
			shownContacts.clear();
			// Any non-blank text filters the list. Blank text restores every contact and shows the
			// letter bar again.
			if (searchString.trim().length() > 0) {
				// The letter bar is hidden while filtering, because sectionIndex still holds
				// positions in the full list.
				letterListView2.setVisibility(View.GONE);
				List<ContactBean> records = allContacts;
				int size = records.size();
				for (int i = 0; i < size; i++) {
					ContactBean record = records.get(i);
					if (record == null) { continue; }
					
					// Start and end go back to -1 before matching, so values from an earlier
					// search do not carry over.
					record.setStart(-1);
					record.setEnd(-1);
					// A name match is tried first and a phone match second. Because of the
					// else-if, each record is added at most once.
					if (ContactInfoUtil.searchDirectoryActivity(record, searchString)) {
					    shownContacts.add(record);
					} else if (ContactInfoUtil.searcHavaPhone(record, searchString)) {
						shownContacts.add(record);
					}
				}
				// With no results, the adapter's filter text keeps its previous value.
				if (shownContacts.size() > 0) {
					memberAdapter.setFilterText(searchString);
				}
			} else {
				memberAdapter.setFilterText(null);
				shownContacts.addAll(allContacts);
				letterListView2.setVisibility(View.VISIBLE);
			}
			memberAdapter.notifyDataSetChanged();
		}
	}
	
	private final class LetterTouchListener implements	MyLetterListView.OnLetterChangeListener {

		@Override
		public final void onLetterChanged(String letterIndex) {
			// Letters with no contacts are ignored, so the list does not move for them.
			if (sectionIndex.get(letterIndex) != null) {
				int postion = sectionIndex.get(letterIndex);
				memberList.setSelection(postion);
				overlayText.setText(sectionLetters[postion]);
				overlayText.setVisibility(View.VISIBLE);
				// Cancelling first keeps only one hide pending, timed from the latest letter
				// change.
				handler.removeCallbacks(overlayDismisser);
				handler.postDelayed(overlayDismisser, 1500L);
			}
		}

		@Override
		public final void onTouchEnded() {
			handler.removeCallbacks(overlayTask);
			handler.postDelayed(overlayTask, 1500L);
		}
	}

	/**
	 * For first letters A, A, B and then a digit, the result is sectionIndex {A:0, B:2, #:3} and
	 * sectionLetters [A, null, B, #].
	 */
	void buildSectionIndex() {
		this.sectionIndex = new HashMap<String, Integer>();
		int size = shownContacts.size();
		this.sectionLetters = new String[size];
		for (int i = 0; i < size; i++) {
			String previousLetter;
			String currentLetter = getSectionLetter(shownContacts.get(i).getFirstLetter());
			if (i - 1 >= 0) {
				previousLetter = getSectionLetter(shownContacts.get(i - 1).getFirstLetter());
			} else {
				// " " is never returned by getSectionLetter, so position 0 always starts a
				// section.
				previousLetter = " ";
			}
			if (!previousLetter.equals(currentLetter)) {
				currentLetter = getSectionLetter(shownContacts.get(i).getFirstLetter());
				// If a letter shows up again after a different one, put overwrites its position
				// with the later run.
				this.sectionIndex.put(currentLetter, i);
				this.sectionLetters[i] = currentLetter;
			}
		}
	}
	
	/**
	 * 获取首字母并大写
	 */
	@SuppressLint("DefaultLocale")
	private static String getSectionLetter(String displayName) {
		// Null or blank input gives "#". Otherwise the first character of the trimmed text is
		// used: " bob" gives "B", while a digit or any non-ASCII letter gives "#".
		String firstLetter;
		if (displayName == null) {
			firstLetter = "#";
		} else if (displayName.trim().length() == 0) {
			firstLetter = "#";
		} else {
			firstLetter = String.valueOf(displayName.trim().charAt(0));
			if (Pattern.compile("^[A-Za-z]+$").matcher(firstLetter).matches()) {
				firstLetter = firstLetter.toUpperCase();
			} else {
				firstLetter = "#";
			}
		}
		return firstLetter;
	}

	/**
	 * This is the base type for the hide runnables posted on the handler. Its own run does
	 * nothing, so the behaviour comes from the subclasses assigned to overlayDismisser and
	 * overlayTask. The byte argument is ignored.
	 */
	class OverlayDismisser implements Runnable {
		OverlayDismisser(byte unused) {
		}

		public void run() { }
	}

	@Override
	protected void onDestroy() {
		// A view added through WindowManager does not go away with the activity, so it is detached
		// here before super.onDestroy.
		if (windowManager != null && overlayText != null) {
			try { windowManager.removeView(overlayText); } catch (Exception e) { e.printStackTrace(); }
		}
		super.onDestroy();
	}


	/**
	 * The public (View) signature lets a layout bind this method as an onClick handler. The
	 * selected contacts go out under "selected_member", the key LabelEditActivity reads.
	 */
	public void onClickTitleRight(View view) {
		int selectedCount = memberAdapter.getSelectedCount();
		if (selectedCount == 0) {
			Toast.makeText(this, R.string.group_member_nothing, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent=new Intent(this, LabelEditActivity.class);
		intent.putExtra("selected_member", memberAdapter.getSelectedContacts());
		startActivity(intent);
	}
}
