/*
 * Lets the user pick members of a contact group, either to add to the group or to remove from it,
 * and then confirm the change in a dialog. onCreate reads the group and the mode from the intent,
 * then fills filteredMembers, the list the adapter shows. It also keeps allMembers, a full copy
 * used to restore the list after a search. A letter index maps each section letter to a row so the
 * side letter bar can jump through the list. A floating window overlay shows the touched letter,
 * and a handler hides it after a delay.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;
import com.renverix.commhelper.view.custom.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class GroupMemberActivity extends Activity implements View.OnClickListener {
    /**
     * Watches the search box text; it is registered on searchEdit in onCreate.
     */
    private TextWatcher searchWatcher = new SearchTextWatcher3(this);

    /**
     * 标题
     */
    private ActivityTitle titleBar;

    /**
     * 列表对象
     */
    private ListView memberListView;
    private SearchView searchView;

    public LoadingDialog loadingDialog;

    /**
     * 列表适配器
     */
    ContactSelectAdapter memberAdapter;
    //群组信息
    GroupInfo groupInfo;
    //操作类型 0:无 1:仅查看 ，2：添加群联系人 3：移除群联系人
    int operation;
    /**
     * These values are compared with operation, read from the "type" extra. Only modeAdd and
     * modeRemove load members or set a title; any other value leaves the list empty and the
     * confirm message blank.
     */
    private final int modeNone = 0;
    private final int modeView = 1;
    private final int modeAdd = 2;
    private final int modeRemove = 3;

    //消息处理
    Handler handler;

    private Button deleteButton;
    Button selectAllButton;//全选按钮

    /**
     * Widgets
     */
    MyLetterListView letterListView;
    View rootView;
    EditText searchEdit;
    TextView selectCountView;

    /**
     * The same list instance is handed to the adapter in onCreate, so filterMembers mutates it in
     * place instead of replacing it. Replacing it would leave the adapter showing the old list.
     */
    List<ContactBean> filteredMembers = new ArrayList<ContactBean>(200);
    ContactGroupManager contactManager = ContactGroupManager.getInstance();

    boolean changed = false;

    /**
     * 通讯录联系人
     */
    private List<ContactBean> allMembers;

    /**
     * Static reference to the running instance, set in onCreate and cleared in onDestroy.
     */
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        rootView = inflater.inflate(R.layout.contact_delete, null);
        setContentView(rootView);

        // Without extras, groupInfo stays null and operation stays 0, so no title or members are
        // loaded.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            groupInfo = (GroupInfo) bundle.getSerializable("groupBean");
            operation = bundle.getInt("type");
        }
        appContext = this;
        handler = new IndexHandler(this);

        deleteButton = (Button) findViewById(R.id.delete_bt);
        selectAllButton = (Button) findViewById(R.id.select_bt);
        // The third argument's meaning is defined by ContactSelectAdapter; only the list identity
        // matters here.
        memberAdapter = new ContactSelectAdapter(this, filteredMembers, true);
        titleBar = (ActivityTitle) findViewById(R.id.group_lear);

        if (operation == modeAdd) {
            titleBar.setTitle(StringOperate.replaceString(R.string.group_member_add_to,
                    groupInfo.getTitle()));
        } else if (operation == modeRemove) {
            titleBar.setTitle(StringOperate.replaceString(R.string.group_member_remove_to,
                    groupInfo.getTitle()));
        }
        // Shows the confirm label with a count of 0 before anything is selected.
        updateSelectCount(0);

        View[] array = new View[]{deleteButton, selectAllButton};
        for (View view:array) {
            view.setOnClickListener(this);
        }

        letterListView = (MyLetterListView) this.findViewById(R.id.MyLetterListView01);
        letterListView.setOnLetterChangeListener(new LetterChangeHandler());
        searchEdit = (EditText) findViewById(R.id.search);
        searchEdit.clearFocus();
        searchEdit.addTextChangedListener(searchWatcher);

        selectCountView = (TextView) findViewById(R.id.select_count);
        memberListView = (ListView) findViewById(R.id.contactListView);
        memberListView.setAdapter(memberAdapter);
        memberListView.setOnItemClickListener(new MemberItemClickListener(this));
        memberListView.setOnScrollListener(new MemberScrollListener(this));

        searchView = (SearchView) this.findViewById(R.id.search_view);
        searchView.setSearchListener(new SearchViewListener(this));

        // Both modes copy the loaded rows into allMembers so a cleared search can restore the full
        // list. In add mode the rows come from queryFilteredGroupContacts; in remove mode they
        // come from the group's sorted contacts.
        if (operation == modeAdd) {
            filteredMembers.addAll(contactManager.queryFilteredGroupContacts(groupInfo.getId()));
            allMembers = new ArrayList<ContactBean>(filteredMembers);
        } else if (operation == modeRemove) {
            filteredMembers.addAll(contactManager.getSortedGroupContacts(groupInfo.getId()));
            allMembers = new ArrayList<ContactBean>(filteredMembers);
        }
        // Message 1 is queued before the index is built and message 0 after, but both run later on
        // the main thread, once onCreate returns. By then buildLetterIndex has already finished.
        handler.sendEmptyMessage(1);
        buildLetterIndex();
        Message.obtain(handler, 0).sendToTarget();
    }

    /**
     * 更新选中总数
     *
     * @param selectedCount
     */
    void updateSelectCount(int selectedCount) {
        // The count goes into the confirm button's text rather than into selectCountView.
        deleteButton.setText(StringOperate.replaceString(R.string.group_member_ok, selectedCount));
    }

    /**
     * 初始化字母浮层并添加到窗口
     */
    private void initOverlay() {
        // A new remover task is created on every call. overlayView and windowManager are created
        // once and then reused.
        overlayRemover = new RemoveOverlayTask(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (overlayView == null) {
            overlayView = (TextView) inflater.inflate(R.layout.overlay, null);
        }
        overlayView.setVisibility(View.INVISIBLE);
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
        // Removing the view first keeps a second addView of the same view from failing. On the
        // first call the view is not yet attached, so the removal throws and the error is
        // swallowed.
        try {
            windowManager.removeView(overlayView);
        } catch (Exception e) {
            System.out.println("\u5220\u9664 overlay \u4e3anull");
        }
        windowManager.addView(overlayView, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_bt://移除
                confirmDelete();
                break;

            case R.id.select_bt:
                // Toggles selection. With 5 rows and 5 selected it clears all and relabels the
                // button "select all"; with 3 of 5 it selects all and relabels it "cancel all". An
                // empty list counts as fully selected (0 == 0), so it takes the clear branch.
                if (memberAdapter.getSelectedCount() == memberAdapter.getCount()) {
                    memberAdapter.clearSelection();
                    selectAllButton.setText(StringOperate.getString(R.string.allSelect));
                } else {
                    memberAdapter.selectAll();
                    selectAllButton.setText(StringOperate.getString(R.string.cancelAll));
                }
                updateSelectCount(memberAdapter.getSelectedCount());
                break;
        }
    }

    private void confirmDelete() {
        // With nothing selected, a toast is shown and no dialog opens.
        if (memberAdapter.getSelectedCount() == 0) {
            Toast.makeText(this, R.string.group_member_nothing, Toast.LENGTH_SHORT).show();
            return;
        }
        String message = "";
        if (operation == modeAdd) {
            message = StringOperate.getString(R.string.group_member_add_content);
        } else if (operation == modeRemove) {
            message = StringOperate.getString(R.string.group_member_remove_content);
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleResId(R.string.group_member_title).setMessage(message);
        dialog.setLeftButtonResValue(R.string.confirm).setRightButtonRes(R.string.cenal);
        // Only the left (confirm) button gets a listener; the right button just uses the dialog's
        // default behaviour.
        dialog.setLeftButtonListener(new DeleteConfirmListener(this));
        dialog.show();
    }


    /**
     * Adapter data set changed
     * Call this method as soon as data set is changed in
     * adapter
     */
    public final void refreshList() {
        if (memberAdapter != null) {
            memberAdapter.notifyDataSetChanged();
        }
    }

    public final void dismissLoading() {
        // Acts only on the private dialog field, which starts as null, not on the public
        // loadingDialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Rebuilds filteredMembers from allMembers. Each contact's highlight range is reset to -1,
     * then the contact is kept if it matches by name or, failing that, by phone; the continue
     * stops a contact from being added twice. A blank or whitespace-only input restores every
     * member and clears the adapter's filter text.
     */
    public final void filterMembers(String input) {
        if (memberAdapter != null) {
            filteredMembers.clear();

            if (input.trim().length() > 0) {
                // The letter bar is hidden while a query is active, because letterPositions holds
                // row positions from the list as it was when buildLetterIndex ran.
                letterListView.setVisibility(View.GONE);

                List<ContactBean> source = allMembers;

                int listSize = source.size();
                ContactBean detail = null;
                for (int i = 0; i < listSize; i++) {
                    detail = source.get(i);

                    if (detail != null) {
                        detail.setStart(-1);//没有高亮
                        detail.setEnd(-1);

                        //匹配姓名
                        if (ContactInfoUtil.searchDirectoryActivity(detail, input)) {
                            filteredMembers.add(detail);
                            continue;
                        }

                        //匹配电话
                        if (ContactInfoUtil.searcHavaPhone(detail, input)) {
                            filteredMembers.add(detail);
                            continue;
                        }
                    }
                }

                // Filter text is passed to the adapter only when something matched; with no
                // matches the adapter keeps its previous filter text over an empty list.
                if (filteredMembers.size() > 0) {
                    memberAdapter.setFilterText(input);
                }

            } else {
                memberAdapter.setFilterText(null);
                filteredMembers.addAll(allMembers);
                letterListView.setVisibility(View.VISIBLE);
            }
            memberAdapter.notifyDataSetChanged();
        }
    }

    private HashMap<String, Integer> letterPositions;//字母索引
    private String[] sectionLetters;//分组
    TextView overlayView;
    InputMethodManager inputMethodManager;
    DismissTask overlayRemover;
    WindowManager windowManager;
    private LoadingDialog dialog = null;

    /**
     * 为ListView建立字母索引
     */
    void buildLetterIndex() {
        // Records the first row of each run of equal section letters. For first letters "Anna",
        // "Alex", "Bob" and "3x", the sections are A, A, B and #, so letterPositions becomes {A:0,
        // B:2, #:3} and sectionLetters becomes [A, null, B, #]. A letter that appears in two
        // separate runs maps to the later run, so positions are section starts only when rows are
        // grouped by letter.
        letterPositions = new HashMap<String, Integer>();
        int size = filteredMembers.size();
        sectionLetters = new String[size];
        for (int i = 0; i < size; i++) {
            //当前字母
            String lastKey = getSectionLetter(filteredMembers.get(i).getFirstLetter());
            //上一个字母
            String nextKey = null;
            if (i - 1 >= 0) {
                nextKey = getSectionLetter(filteredMembers.get(i - 1).getFirstLetter());
            } else {
                // A single space is never returned by getSectionLetter, so row 0 always starts a
                // section.
                nextKey = " ";
            }
            //如果紧邻的两个字母不同
            if (!nextKey.equals(lastKey)) {
                String key = getSectionLetter(filteredMembers.get(i).getFirstLetter());
                letterPositions.put(key, i);
                sectionLetters[i] = key;
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private static String getSectionLetter(String nameField) {
        String section;
        if (nameField == null) {
            section = "#";
        } else if (nameField.trim().length() == 0) {
            section = "#";
        } else {
            // to upper string and chars
            section = String.valueOf(nameField.trim().charAt(0));
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(section).matches()) {
                section = section.toUpperCase();
            } else {
                section = "#";
            }
        }
        return section;
    }

    @Override
    protected void onDestroy() {

        // The overlay lives in the window manager, not in this activity's layout, so it has to be
        // removed explicitly. Removal errors are only logged.
        if (windowManager != null && overlayView != null) {
            try {
                windowManager.removeView(overlayView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clears the static reference only if it still points at this instance, so a newer
        // instance's reference is not wiped.
        if (appContext == this) {
            appContext = null;
        }

        super.onDestroy();
    }


    /**
     * Runnable posted with a delay after a letter is touched
     */
    class DismissTask implements Runnable {
        @Override
        public void run() {

        }
    }

    /**
     * Letter listener for listview
     * Highlight list item and show floating layer
     */
    private final class LetterChangeHandler implements MyLetterListView.OnLetterChangeListener {

        public LetterChangeHandler() {

        }

        @Override
        public final void onLetterChanged(String letter) {
            // Letters with no section in the list give null, and the tap is then ignored.
            Integer position = letterPositions.get(letter);

            if (position != null) {
                memberListView.setSelection(position);
                overlayView.setText(sectionLetters[position]);
                overlayView.setVisibility(View.VISIBLE);
                // Cancelling before posting restarts the 1.5 second delay on each new letter
                // instead of queuing several runs.
                handler.removeCallbacks(overlayRemover);
                // 设置延迟时间
                handler.postDelayed(overlayRemover, 1500);
            }
        }

        @Override
        public final void onTouchEnded() {
            // Uses hideOverlayTask rather than overlayRemover, again restarting its 1.5 second
            // delay when a touch ends.
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 1500);
        }
    }

    DismissTask hideOverlayTask = new HideLetterOverlayTask(this);

    /**
     * Takes the same confirmation path as the delete button.
     */
    public void onClickTitleRight(View view) {
        confirmDelete();
    }
}
