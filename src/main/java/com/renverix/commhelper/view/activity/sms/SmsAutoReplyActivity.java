/*
 * Configures automatic SMS replies on one screen with three swipeable pages: a custom reply
 * editor, a list of reply templates and a list of sent-reply records, with tab labels and a
 * sliding underline above them. onCreate reads the saved time window, the current reply text and
 * the custom-time flag through SharePreferencesOper, and the on/off flag through PreferenceHelper.
 * It then builds the pages and attaches listener objects that hold this activity and call back
 * into the static helpers here. Templates and records are each saved as separate preference
 * entries, with an index entry that joins their keys with "_". In memory both lists are kept
 * newest-first, so every save reverses a list, writes it, then reverses it back. A broadcast
 * receiver reloads the records while the activity is alive.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsUpdater;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SharePreferencesOper;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.FormworkAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SmsCategoryAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.activity.sms.adapter.SmsRecordAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsAutoReplyActivity extends BaseActivity {


    /**
     * Mirrors the "is_CutomTime" preference read in onCreate; when true the time-window layout is
     * shown.
     */
    private boolean customTimeEnabled;

    /**
     * The three page views in tab order (custom, template, record); positions must match the
     * indices used by TabClickListener and onPageSelected.
     */
    private ArrayList<View> pageViews;

    /**
     * ViewPager
     */
    private ViewPager viewPager;
    /**
     * 选项卡：短信记录View
     */
    private LinearLayout recordView;
    /**
     * 发短信记录
     */
    private ListView recordListView;

    /**
     * 选项卡：个性短信View
     */
    private LinearLayout customView;
    /**
     * 个性短信文本框
     */
    EditText customEdit;
    /**
     * 个性短信提交button
     */
    private Button customSubmitButton;

    /**
     * 个性短信配置分类表格样式
     */
    GridView typeGridView;

    /**
     * 选项卡：短信模板View
     */
    private LinearLayout formworkView;
    /**
     * 短信模板listview
     */
    private ListView formworkListView;
    /**
     * 短信模板提交button
     */
    private Button formworkSubmitButton;
    /**
     * 选项卡：个性短信button
     */
    private TextView customTab;
    /**
     * 选项卡：短信模板button
     */
    private TextView formworkTab;
    /**
     * 选项卡：短信记录button
     */
    private TextView recordTab;
    /**
     * 选项卡下方滚动条
     */
    private View tabBottom;

    /**
     * 自定义短信：开关按钮
     */
    private ImageView switchImage;
    /**
     * 自定义短信：自定义时间
     */
    private CheckBox timeTypeCheck;
    /**
     * 自定义短信：时间设置LinearLayout
     */
    LinearLayout timeSettingLayout;
    /**
     * 自定义短信：开始日期
     */
    Button startDateButton;
    /**
     * 自定义短信：开始时间
     */
    Button startTimeButton;
    /**
     * 自定义短信：结束日期
     */
    Button endDateButton;
    /**
     * 自定义短信：结束时间
     */
    Button endTimeButton;

    // 常用短信 表格来源
    List<SmsCategory> categories;
    /**
     * Built by showCategories from categories and attached to typeGridView.
     */
    SmsCategoryAdapter typeAdapter;

    // 模板短信 ListView来源
    ArrayList<String> formworkList;

    // 短信记录 ListView来源
    ArrayList<String> recordList;

    /**
     * Dates use the "yyyy/MM/dd" form and times the "H:mm" form (for example "0:00"), because
     * parseDateTime and the pickers split them on "/" and ":".
     */
    String startDate;
    String startTime;
    String endDate;
    String endTime;
    /**
     * Reply text shown in customEdit; if the stored value is empty, onCreate replaces it with the
     * first built-in template and writes it back.
     */
    String currentAutoSms;
    /**
     * Index of record keys joined by "_", such as "SmsRecord0_SmsRecord1_"; String.split drops the
     * trailing empty piece.
     */
    String recordKeys;
    private String formworkKeys;
    /**
     * Both maps serve as sets of message texts for containsKey checks, with every value 0; two
     * equal texts become one key while the list keeps both copies.
     */
    Map<String, Integer> recordMap;
    Map<String, Integer> formworkMap;
    /**
     * The adapters are replaced with new instances whenever their lists change, not notified.
     */
    FormworkAdapter formworkAdapter;
    SmsRecordAdapter recordAdapter;

    private Context baseContext;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so it only reacts while
     * this screen exists.
     */
    private RecordUpdateReceiver recordUpdateReceiver;

    /**
     * Current x offset of the underline in pixels, always 0, pageWidth or 2 * pageWidth; each tab
     * animation starts from it.
     */
    private int tabOffset = 0;
    /**
     * 选项卡宽度
     */
    private int pageWidth = 0;

    /**
     * @return 日期时间对应的毫秒数
     */
    public static long parseDateTime(String strDate, String strTime) {
        // Returns 0 when either argument is null or lacks its separator. A date with fewer than
        // three "/" parts throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        long ret = 0;
        if (strDate != null && strTime != null && strTime.indexOf(":") >= 0
                && strDate.indexOf("/") >= 0) {

            String[] dates = strDate.split("/");
            String[] times = strTime.split(":");
            int year = Integer.parseInt(dates[0]);
            int month = Integer.parseInt(dates[1]);
            int day = Integer.parseInt(dates[2]);
            int hour = Integer.parseInt(times[0]);
            int minute = Integer.parseInt(times[1]);
            // Calendar.set leaves seconds and milliseconds at the current clock's values, so two
            // results are only comparable to the minute.
            Calendar calendar = Calendar.getInstance();
            // Calendar的月份从0开始
            calendar.set(year, month - 1, day, hour, minute);
            ret = calendar.getTimeInMillis();
        }
        return ret;
    }

    // 是否开启自动回复
    PreferenceHelper featureToggles = PreferenceHelper.getInstance();
    /**
     * Loaded from the "sms_autoReply" flag in onCreate; updateSwitchImage draws the switch from
     * this value.
     */
    boolean autoReplyEnabled = false;

    /**
     * Passed to every SmsRecordAdapter built here so that record rows can send messages back to
     * this activity.
     */
    Handler replyHandler = new SmsAutoReplyHandler(this);

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_autoreply_main);
        baseContext = this.getBaseContext();

        // Defaults cover today from 0:00 to 23:59; they are used only when no saved value exists.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd");
        startDate = endDate = dateformat.format(new Date(calendar.getTimeInMillis()));
        startTime = "0:00";
        endTime = "23:59";

        startDate = SharePreferencesOper.getSPValue(this,
                "str_StartDate", Context.MODE_PRIVATE, "str_StartDate", startDate);
        startTime = SharePreferencesOper.getSPValue(this,
                "str_StartTime", Context.MODE_PRIVATE, "str_StartTime", startTime);
        endDate = SharePreferencesOper.getSPValue(this,
                "str_EndDate", Context.MODE_PRIVATE, "str_EndDate", endDate);
        endTime = SharePreferencesOper.getSPValue(this,
                "str_EndTime", Context.MODE_PRIVATE, "str_EndTime", endTime);

        String defaultMsg = "";
        currentAutoSms = SharePreferencesOper.getSPValue(
                SmsAutoReplyActivity.this, "str_CurrentAutoSms",
                Context.MODE_PRIVATE, "str_CurrentAutoSms", defaultMsg);
        if (currentAutoSms.equals("")) {
            currentAutoSms = getString(R.string.autosms_formwork_sms1);
            SharePreferencesOper.putSPValue(SmsAutoReplyActivity.this,
                    "str_CurrentAutoSms", Context.MODE_PRIVATE,
					"str_CurrentAutoSms", currentAutoSms);
        }

        // The key must stay spelled exactly as the code that writes it, or the saved flag is lost.
        customTimeEnabled = SharePreferencesOper.getSPValue(this,
                "is_CutomTime", Context.MODE_PRIVATE, "is_CutomTime", false);

        // 选项卡
        customTab = (TextView) this.findViewById(R.id.autosms_sms_custom);
        formworkTab = (TextView) this.findViewById(R.id.autosms_sms_formwork);
        recordTab = (TextView) this.findViewById(R.id.autosms_sms_record);
        tabBottom = this.findViewById(R.id.autosms_tab_bottom);

        viewPager = (ViewPager) this.findViewById(R.id.autosms_hometab_viewpager);

        timeSettingLayout = (LinearLayout) this.findViewById(R.id.autosms_layout_settime);
        timeTypeCheck = (CheckBox) this.findViewById(R.id.autosms_check_timetype);
        startDateButton = (Button) this.findViewById(R.id.autosms_btn_startdate);
        startTimeButton = (Button) this.findViewById(R.id.autosms_btn_starttime);
        endDateButton = (Button) this.findViewById(R.id.autosms_btn_enddate);
        endTimeButton = (Button) this.findViewById(R.id.autosms_btn_endtime);

        // 选项卡View
        customView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.sms_autoreply_custom, null);
        formworkView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.sms_autoreply_formwork, null);
        recordView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.sms_autoreply_record, null);

        formworkListView = (ListView) formworkView
                .findViewById(R.id.autosms_formwork_listview);
        recordListView = (ListView) recordView.findViewById(R.id.autosms_record_listview);

        customEdit = (EditText) customView.findViewById(R.id.custom_sms_edit);
        customSubmitButton = (Button) customView.findViewById(R.id.autosms_btn_sumit);
        // Both submit buttons share the same id, so each is looked up inside its own page view to
        // get the right one.
        formworkSubmitButton = (Button) formworkView.findViewById(R.id.autosms_btn_sumit);
        // The switch is in the activity layout, not in any page, so it is found on the activity.
        switchImage = (ImageView) this.findViewById(R.id.zz_sms_AutoReply);

        // 去掉listview的点击背景
        formworkListView.setSelector(new BitmapDrawable());
        recordListView.setSelector(new BitmapDrawable());

        customEdit.setText(currentAutoSms);
        // Puts the cursor after the loaded text.
        customEdit.setSelection(currentAutoSms.length());
        startDateButton.setText(startDate);
        startTimeButton.setText(startTime);
        endDateButton.setText(endDate);
        endTimeButton.setText(endTime);
        timeTypeCheck.setChecked(customTimeEnabled);
        if (customTimeEnabled) {
            timeSettingLayout.setVisibility(View.VISIBLE);
        } else {
            timeSettingLayout.setVisibility(View.GONE);
        }

        autoReplyEnabled = featureToggles.getBoolean("sms_autoReply", false);
        updateSwitchImage();
        switchImage.setOnClickListener(new SmsAutoReplyToggleClickListener(this));

        // 计算出底部横线长度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab takes a third of the screen; a 1080 px wide display gives a 360 px underline
        // and steps of 360 px.
        pageWidth = dm.widthPixels / 3;

        // 设置底部横线长度
        LinearLayout.LayoutParams tabBottomParams = new LinearLayout.LayoutParams(pageWidth, 3);
        // The negative top margin draws the 3 px bar over the last 3 px of the tab row above it.
        tabBottomParams.setMargins(0, -3, 0, 0);
        tabBottom.setLayoutParams(tabBottomParams);
        pageViews = new ArrayList<View>();

        // The order here fixes the page indices: 0 custom, 1 template, 2 record.
        pageViews.add(customView);
        pageViews.add(formworkView);
        pageViews.add(recordView);

        viewPager.setAdapter(new MyPagerAdapter(pageViews));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // No page-selected event fires for the first page, so its label is highlighted by hand.
        customTab.setTextColor(this.getResources().getColor(R.color.info_menu_text_selected));

        // 加载自动短信回复列表
        // 加载短信发送记录
        loadFormworks();
        loadRecords();

        // 个性短信
        customTab.setOnClickListener(new TabClickListener(0));
        // 短信模板
        formworkTab.setOnClickListener(new TabClickListener(1));
        // 短信记录
        recordTab.setOnClickListener(new TabClickListener(2));

        // 个性设置 自定义短信确定 保存按钮
        customSubmitButton.setOnClickListener(new SmsAutoReplySaveListener(this));
        // 短信模板随机确定 保存按钮
        formworkSubmitButton.setOnClickListener(new SmsAutoReplyRandomListener(this));
        timeTypeCheck.setOnCheckedChangeListener(new SmsAutoReplyCustomTimeListener(this));
        startDateButton.setOnClickListener(new SmsAutoReplyTimeClickListener(this));
        startTimeButton.setOnClickListener(new SmsAutoReplyActionListener(this));
        endDateButton.setOnClickListener(new SmsAutoReplyButtonClickListener(this));
        endTimeButton.setOnClickListener(new SmsAutoReplyRefreshClickListener(this));
        formworkListView.setOnItemClickListener(new SmsAutoReplyItemClickListener(this));
        recordListView.setOnItemClickListener(new SmsAutoReplyHistoryItemClickListener(this));
        recordListView.setOnItemLongClickListener(new SmsAutoReplyItemLongClickListener(this));
        SmsUpdater.updateSms2();

        // showCategories uses typeGridView and categories, so the grid is looked up before the
        // loading thread starts.
        typeGridView = (GridView) customView.findViewById(R.id.smsautotype_gridView);

        // 加载“个性设置”短信分类
        SmsAutoReplyLoadThread smsLoadThread = new SmsAutoReplyLoadThread(this);
        smsLoadThread.start();

        final IntentFilter filter = new IntentFilter("com.codeape.updaterecord");
        // Priority only changes the order of delivery for ordered broadcasts; the receiver is
        // registered at runtime, so it only runs while registered.
        filter.setPriority(Integer.MAX_VALUE);
        recordUpdateReceiver = new RecordUpdateReceiver();
        this.registerReceiver(recordUpdateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.unregisterReceiver(recordUpdateReceiver);

    }

    /**
     * Call after every change to autoReplyEnabled so the slider matches the flag.
     */
    final void updateSwitchImage() {
        if (autoReplyEnabled) {
            switchImage.setBackgroundResource(R.drawable.slider_on);
        } else {
            switchImage.setBackgroundResource(R.drawable.slider_off);
        }
    }

    /**
     * 开启自动回复确认对话框
     */
    static void showOpenConfirmDialog(SmsAutoReplyActivity activity) {
        // The left button confirms and the right cancels; SmsAutoReplyDialogListener receives the
        // choice.
        new CommonDialog(activity)
                .setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_auto_reply))
                .setMessage(CommonUtil.getTextResIdToStr(R.string.sms_auto_reply_open))
                .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
                .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
                .setDialogListener(new SmsAutoReplyDialogListener(activity)).show();
    }

    /**
     * 关闭自动回复确认对话框
     */
    static void showCloseConfirmDialog(SmsAutoReplyActivity activity) {
        // Only the confirm (left) button gets an action here, through SmsAutoReplySwitchListener.
        new CommonDialog(activity)
                .setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_auto_reply))
                .setMessage(CommonUtil.getTextResIdToStr(R.string.sms_auto_reply_close))
                .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
                .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
                .setLeftButtonListener(new SmsAutoReplySwitchListener(activity)).show();
    }

    /**
     * 加载“短信记录”
     */
    final void loadRecords() {
        // Reads the key index, then the text stored under each key; missing or empty entries are
        // skipped, so stale keys do no harm.
        recordKeys = SharePreferencesOper.getSPValue(SmsAutoReplyActivity.this, "str_SmsRecordSpkeys",
                Context.MODE_PRIVATE, "str_SmsRecordSpkeys", "");
        recordList = new ArrayList<String>();
        String[] steList = recordKeys.split("_");
        recordMap = new HashMap<String, Integer>();
        for (int i = 0; i < steList.length; i++) {
            String sms = SharePreferencesOper.getSPValue(SmsAutoReplyActivity.this, steList[i],
                    Context.MODE_PRIVATE, steList[i], "");
            if (!sms.equals("") && sms.length() > 0) {
                recordList.add(sms);
                recordMap.put(sms, 0);
            }
        }

        // recordList is never null here; the list is reversed so the entry saved last, under the
        // highest index, appears first. With no records the adapter is removed and the list shows
        // nothing.
        if (recordList != null && recordList.size() > 0) {
            Collections.reverse(recordList);
            recordAdapter = new SmsRecordAdapter(recordView.getContext(), replyHandler, recordList,
                    formworkList, formworkMap);

            recordListView.setAdapter(recordAdapter);
        } else {
            recordListView.setAdapter(null);
        }

    }

    /**
     * 加载“短信模板”
     */
    final void loadFormworks() {
        formworkKeys = SharePreferencesOper.getSPValue(SmsAutoReplyActivity.this,
                "str_SmsFormworkSpkeys", Context.MODE_PRIVATE,
                "str_SmsFormworkSpkeys", "");
        formworkList = new ArrayList<String>();
        String[] steList = formworkKeys.split("_");
        formworkMap = new HashMap<String, Integer>();
        // The three built-in templates go in first and so end up as the last three entries after
        // reversal; deleteRecord and saveFormworks rely on that position. With saved templates A
        // and B: [s1, s2, s3, A, B] becomes [B, A, s3, s2, s1].
        formworkList.add(getString(R.string.autosms_formwork_sms1));
        formworkList.add(getString(R.string.autosms_formwork_sms2));
        formworkList.add(getString(R.string.autosms_formwork_sms3));
        formworkMap.put(getString(R.string.autosms_formwork_sms1), 0);
        formworkMap.put(getString(R.string.autosms_formwork_sms2), 0);
        formworkMap.put(getString(R.string.autosms_formwork_sms3), 0);

        for (int i = 0; i < steList.length; i++) {
            String sms = SharePreferencesOper.getSPValue(SmsAutoReplyActivity.this, steList[i],
                    Context.MODE_PRIVATE, steList[i], "");
            if (!sms.equals("") && sms.length() > 0) {
                formworkList.add(sms);
                formworkMap.put(sms, 0);
            }
        }

        Collections.reverse(formworkList);

        formworkAdapter = new FormworkAdapter(formworkView.getContext(),
                formworkList);

        formworkListView.setAdapter(formworkAdapter);
    }

    /**
     * 重新设置短信模板列表适配器
     */
    final void refreshFormworkAdapter() {
        // Shows the in-memory list without reading preferences again.
        formworkAdapter = new FormworkAdapter(formworkView.getContext(), formworkList);
        formworkListView.setAdapter(formworkAdapter);
    }

    /**
     * 重新设置短信记录列表适配器
     */
    final void refreshRecordAdapter() {
        // Built from the current in-memory lists, like loadRecords, without reading preferences.
        recordAdapter = new SmsRecordAdapter(recordView.getContext(), replyHandler,
                recordList, formworkList, formworkMap);
        recordListView.setAdapter(recordAdapter);
    }

    /**
     * 反转模板列表后查找短信在其中的位置，找不到返回-1
     */
    static int findFormworkIndex(SmsAutoReplyActivity activity, String sms) {
        // Reverses the shared list in place and leaves it that way, so the index is in stored
        // order (built-ins first) and the caller must reverse the list back. For [B, A, s3, s2,
        // s1], looking up A gives 3.
        Collections.reverse(activity.formworkList);
        int index;
        for (index = 0; index < activity.formworkList.size(); index++) {
            if (sms.equals(activity.formworkList.get(index))) {
                return index;
            }
        }
        index = -1;
        return index;
    }

    /**
     * 保存模板
     */
    final void saveFormworks() {
        // 只保存更新的部分(>2)
        Collections.reverse(formworkList);
        // The list is now in stored order: built-ins at 0 to 2, saved templates from 3 on. Five
        // entries are written as SmsFormwork3 and SmsFormwork4 with the index
        // "SmsFormwork3_SmsFormwork4_". Older higher-numbered entries stay in storage but leave
        // the index.
        formworkKeys = "";
        // After loadFormworks the list holds at least the three built-ins, so this branch runs and
        // the display order is restored.
        if (formworkList.size() >= 3) {
            for (int i = 3; i < formworkList.size(); i++) {
                SharePreferencesOper.putSPValue(SmsAutoReplyActivity.this,
                        "SmsFormwork" + i, Context.MODE_PRIVATE,
                        "SmsFormwork" + i, formworkList.get(i));
                formworkKeys = formworkKeys + "SmsFormwork" + i + "_";
            }
            SharePreferencesOper.putSPValue(SmsAutoReplyActivity.this,
                    "str_SmsFormworkSpkeys", Context.MODE_PRIVATE,
                    "str_SmsFormworkSpkeys", formworkKeys);
            Collections.reverse(formworkList);
        }
    }

    /**
     * 显示“个性设置”短信分类表格
     */
    static void showCategories(SmsAutoReplyActivity activity) {
        // A new adapter is built on each call from the current categories.
        activity.typeAdapter = new SmsCategoryAdapter(activity, activity.categories);
        activity.typeAdapter.useGridLayout();
        activity.typeGridView.setAdapter(activity.typeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 11 with RESULT_OK, the editor text ends up equal to the returned
        // "content" extra: it is cleared first, so the appended getText is empty. Returning "hi"
        // over "abc" leaves "hi" with the cursor at 2.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                customEdit.setText("");
                StringBuffer content = new StringBuffer();
                content.append(customEdit.getText());
                content.append((String) (data.getExtras().get("content")));
                customEdit.setText(content);
                customEdit.setSelection(content.length());
            }
        }
    }

    /**
     * 日期选择对话框，初始值为开始日期
     */
    static void showDatePicker(SmsAutoReplyActivity activity, Button button) {
        SmsAutoReplyDateSetListener listener = new SmsAutoReplyDateSetListener(activity, button);
        // The dialog is always seeded from startDate, whichever button opened it; the button is
        // handed to the listener so it knows where to write. Reading the fields back from Calendar
        // normalises out-of-range values; day 31 of a 30-day month becomes day 1 of the next
        // month.
        String[] dates = activity.startDate.split("/");
        int year = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]) - 1;
        int day = Integer.parseInt(dates[2]);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int pickYear = calendar.get(Calendar.YEAR);
        int pickMonth = calendar.get(Calendar.MONTH);
        int pickDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(activity, listener, pickYear, pickMonth, pickDay).show();
    }

    /**
     * 时间选择对话框
     */
    static void showTimePicker(SmsAutoReplyActivity activity, Button button, String time) {
        SmsAutoReplyTimeSetListener listener = new SmsAutoReplyTimeSetListener(activity, button);
        // Expects "H:mm", for example "23:59" gives 23 and 59; true selects 24-hour mode.
        String[] times = time.split(":");
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        new TimePickerDialog(activity, listener, hour, minute, true).show();
    }

    /**
     * 短信记录操作对话框（统计/删除）
     */
    static void showRecordOperDialog(SmsAutoReplyActivity activity, String record) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.autosms_recordoper_title));
        // Item 0 is statistics and item 1 is delete; SmsAutoReplyMenuListener gets the chosen
        // index together with the record text.
        dialog.setItems(new String[]{CommonUtil.getTextResIdToStr(R.string.autosms_recordoper_stat),
                CommonUtil.getTextResIdToStr(R.string.autosms_recordoper_delete)})
                .setDialogListener(new SmsAutoReplyMenuListener(activity, record));
        dialog.show();
    }

    /**
     * 短信记录统计对话框
     */
    static void showRecordStatDialog(SmsAutoReplyActivity activity, String text) {
        // AlertDialog builds its own content when first shown, so the custom layout is set after
        // show(); otherwise it would be replaced.
        Dialog dialog = new AlertDialog.Builder(activity).show();
        dialog.getWindow().setContentView(R.layout.dialog_smsrecord_stat);
        TextView bodyText = (TextView) dialog.findViewById(R.id.dialog_text_body);
        Button okButton = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        bodyText.setText(text);
        okButton.setOnClickListener(new SmsAutoReplyDismissClickListener(activity, dialog));
    }

    /**
     * 删除短信记录，并同步删除对应的模板
     */
    static void deleteRecord(SmsAutoReplyActivity activity, String record) {
        // Only the first matching record is removed. A record with the same text as a stored
        // template also removes that template, skipping the last three entries so the built-ins
        // are never touched.
        if (activity.recordMap.containsKey(record)) {
            for (int i = 0; i < activity.recordList.size(); i++) {
                if (activity.recordList.get(i).equals(record)) {
                    activity.recordList.remove(i);
                    activity.recordMap.remove(record);
                    break;
                }
            }
            if (activity.formworkMap.containsKey(record)) {
                for (int i = 0; i < activity.formworkList.size() - 3; i++) {
                    if (activity.formworkList.get(i).equals(record)) {
                        activity.formworkList.remove(i);
                        activity.formworkMap.remove(record);
                        break;
                    }
                }
            }
            // Templates are rewritten even when none was removed.
            activity.saveFormworks();
            // Records are put in stored order (oldest first) and renumbered from 0. Showing [C, B,
            // A] and deleting B leaves [C, A], which is written as SmsRecord0=A and SmsRecord1=C
            // with the index "SmsRecord0_SmsRecord1_".
            Collections.reverse(activity.recordList);
            activity.recordKeys = "";
            for (int i = 0; i < activity.recordList.size(); i++) {
                SharePreferencesOper.putSPValue(activity, "SmsRecord" + i, Context.MODE_PRIVATE,
                        "SmsRecord" + i, activity.recordList.get(i));
                activity.recordKeys = activity.recordKeys + "SmsRecord" + i + "_";
            }
            SharePreferencesOper.putSPValue(activity, "str_SmsRecordSpkeys", Context.MODE_PRIVATE,
                    "str_SmsRecordSpkeys", activity.recordKeys);
            Collections.reverse(activity.recordList);
            // Both lists are redrawn because a deleted record can also remove a template.
            activity.refreshFormworkAdapter();
            activity.refreshRecordAdapter();
        }
    }

    /**
     * 校验自定义时间：结束时间不能早于当前时间，开始时间不能晚于结束时间
     */
    static boolean checkTimeRange(SmsAutoReplyActivity activity) {
        boolean valid = false;
        // Reads the button texts into the fields first, so a following saveTimeRange writes
        // exactly the values checked here.
        activity.startDate = activity.startDateButton.getText().toString();
        activity.startTime = activity.startTimeButton.getText().toString();
        activity.endDate = activity.endDateButton.getText().toString();
        activity.endTime = activity.endTimeButton.getText().toString();
        Calendar calendar = Calendar.getInstance();
        String nowDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date(calendar.getTimeInMillis()));
        String nowTime = new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis()));
        // The first check wins: an end before the current minute is rejected, then a start after
        // the end. An equal start and end pass.
        if (parseDateTime(activity.endDate, activity.endTime) < parseDateTime(nowDate, nowTime)) {
            Toast.makeText(activity, activity.getString(R.string.autosms_warning_enddate),
                    Toast.LENGTH_SHORT).show();
        } else if (parseDateTime(activity.startDate, activity.startTime)
                > parseDateTime(activity.endDate, activity.endTime)) {
            Toast.makeText(activity, activity.getString(R.string.autosms_warning_startdate),
                    Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 保存自定义时间
     */
    static void saveTimeRange(SmsAutoReplyActivity activity) {
        // Saves the fields without checking them; call it only after checkTimeRange returned true.
        SharePreferencesOper.putSPValue(activity, "str_StartDate", Context.MODE_PRIVATE,
                "str_StartDate", activity.startDate);
        SharePreferencesOper.putSPValue(activity, "str_StartTime", Context.MODE_PRIVATE,
                "str_StartTime", activity.startTime);
        SharePreferencesOper.putSPValue(activity, "str_EndDate", Context.MODE_PRIVATE,
                "str_EndDate", activity.endDate);
        SharePreferencesOper.putSPValue(activity, "str_EndTime", Context.MODE_PRIVATE,
                "str_EndTime", activity.endTime);
    }

    /**
     * 页面切换控制
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int arg0) {
            // Each case animates the underline from the old tabOffset to the new tab's position.
            // With pageWidth 360, moving from tab 0 to tab 2 animates from 0 to 720. The ViewPager
            // has three pages, so one case always runs.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    customTab.setTextColor(SmsAutoReplyActivity.this
                            .getResources().getColor(R.color.info_menu_text_selected));
                    formworkTab.setTextColor(Color.BLACK);
                    recordTab.setTextColor(Color.BLACK);
                    animation = new TranslateAnimation(tabOffset, 0, 0, 0);
                    tabOffset = 0;
                    break;
                case 1:
                    customTab.setTextColor(Color.BLACK);
                    formworkTab.setTextColor(SmsAutoReplyActivity.this
                            .getResources().getColor(R.color.info_menu_text_selected));
                    recordTab.setTextColor(Color.BLACK);
                    animation = new TranslateAnimation(tabOffset, pageWidth, 0, 0);
                    tabOffset = pageWidth;
                    break;
                case 2:
                    customTab.setTextColor(Color.BLACK);
                    formworkTab.setTextColor(Color.BLACK);
                    recordTab.setTextColor(SmsAutoReplyActivity.this
                            .getResources().getColor(R.color.info_menu_text_selected));
                    animation = new TranslateAnimation(tabOffset, pageWidth * 2, 0, 0);
                    tabOffset = pageWidth * 2;
                    break;
            }

            // -------- 生成动画 (动画主要用在选项卡切换时的滚动条移动上-视觉效果) --------
            // true表示图片停在动画结束位置
            animation.setFillAfter(true);
            // 设置动画时间
            animation.setDuration(150);
            tabBottom.startAnimation(animation);
        }
    }

    /**
     * ViewPager 数据适配器
     *
     */
    public class MyPagerAdapter extends PagerAdapter {

        /**
         * Holds the same list as the activity's pageViews; the adapter only reads it.
         */
        ArrayList<View> pageViews;

        public MyPagerAdapter(ArrayList<View> pageViews) {
            this.pageViews = pageViews;
        }

        /**
         * Detaches the kept view; it is attached again by instantiateItem, so page state such as
         * the edit text survives swiping.
         */
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }

        public int getCount() {
            return pageViews.size();
        }

        /**
         * The view itself serves as the page key, which is why isViewFromObject compares by
         * identity.
         */
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            return pageViews.get(arg1);
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        /**
         * No adapter state is saved or restored.
         */
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View arg0) {
        }

    }

    /**
     * 头标点击监听<br>
     * 切换选项卡
     *
     */
    private final class TabClickListener implements View.OnClickListener {
        /**
         * Page index to select, 0 to 2; setCurrentItem fires onPageSelected, which moves the
         * underline and recolours the labels.
         */
        private int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public final void onClick(View arg0) {
            viewPager.setCurrentItem(tabIndex);
        }
    }

    private final class RecordUpdateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Runs on the main thread, since it was registered without a handler; it reloads the
            // records from preferences and replaces the record adapter.
            loadRecords();
        }
    }
}
