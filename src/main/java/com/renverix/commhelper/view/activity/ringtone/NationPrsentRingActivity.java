/*
 * Lets the user pick a contact to present a ringback tone to, or to request one from. The mode
 * comes from the "key_select_from" extra and the tone ID from "key_ring_id". onCreate wires the
 * search box, the clear and submit buttons to helper listeners and starts a background loader, and
 * the list adapter shows allContacts or filteredContacts, both owned here. searchContacts narrows
 * the contacts by the query and drops duplicates by normalized number, while filterPhoneContacts
 * keeps only phone-style-1 entries when the query is empty. presentRing and askForRing send the
 * first chosen number and ringId to NationRingtoneUtil, with callbacks that receive this activity.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.SearchContactAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SelectedContactAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人界面
 */
public class NationPrsentRingActivity extends BaseActivity {
    SearchContactAdapter contactAdapter;
    ArrayList<SmsContactInfo> allContacts = new ArrayList<SmsContactInfo>();
    ListView contactList;
    /**
     * -100 is the "no source type" value, which matches neither branch that changes the title.
     */
    int fromType = -100;
    /**
     * Set to the activity itself in onCreate, then passed to NationRingtoneUtil by presentRing and
     * askForRing.
     */
    Context context;
    private Button submitButton;
    private View contentView;
    EditText searchEdit;
    private ImageButton clearButton;
    /** 相对过滤到的联系人 */
    List<SmsContactInfo> filteredContacts = new ArrayList<SmsContactInfo>();
    /** 铃音ID */
    String ringId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, since Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置根布局的参数
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // 创建根布局
        contentView = LayoutInflater.from(this).inflate(
                R.layout.nation_prsent_ring_selected_contact, null);
        setContentView(contentView);

        context = this;
        Bundle bundle = getIntent().getExtras();
        ActivityTitle title = (ActivityTitle) findViewById(R.id.activityTitle);
        submitButton = (Button) findViewById(R.id.sms_contact_selectSumit);
        // When the extra is absent, getInt returns -100, so neither branch below runs and the
        // layout's default title and button text stay.
        fromType = bundle.getInt("key_select_from", -100);
        ringId = bundle.getString("key_ring_id");
        LogUtils.d("huhui", "musicId--" + ringId);
        // 1001：赠送彩铃，1002：索取彩铃
        if (fromType == 1001) {
            title.setTitleRes(R.string.strprsentRing);
        } else if (fromType == 1002) {
            title.setTitleRes(R.string.strgetRing);
            submitButton.setText(R.string.sure);
        }
        searchEdit = (EditText) findViewById(R.id.etSearch);
        // textWatcher is a field initializer, which runs before onCreate, so it is already
        // non-null here even though it is declared further down.
        searchEdit.addTextChangedListener(textWatcher);
        contactList = (ListView) findViewById(R.id.sms_contact_gridview);
        clearButton = (ImageButton) findViewById(R.id.btn_search_clear);
        // The adapter starts over allContacts, and searchContacts later swaps in filteredContacts
        // through setContacts.
        contactAdapter = new SearchContactAdapter(this, allContacts);
        contactList.setAdapter(contactAdapter);

        submitButton.setOnClickListener(new NationPrsentRingSendClickListener(
                this));

        clearButton
                .setOnClickListener(new NationPrsentRingClearClickListener(this));

        // The loader runs on its own thread, so the filter on the next line sees allContacts as it
        // is at this moment, possibly before the thread has added anything.
        new Thread(new NationPrsentRingLoadRunnable(this)).start();
        filterPhoneContacts(allContacts);

        // checkedNumbers is static on SelectedContactAdapter and outlives other screens, so
        // clearing it starts this screen with no numbers checked.
        SelectedContactAdapter.checkedNumbers.clear();
    }

    /** contactlist过滤数字变动监听 */
    private TextWatcher textWatcher = new NationPrsentRingTextWatcher(this);

    /**
     * 按搜索框内容过滤联系人，内容为空时显示全部手机联系人
     */
    void searchContacts() {
        String searchText = searchEdit.getText().toString();
        // A blank or whitespace-only query skips to the reset path below; otherwise the query is
        // lower-cased once and tested against every contact.
        if (searchText.trim().length() > 0) {
            String lowerText = searchText.toLowerCase();
            if (filteredContacts != null) {
                filteredContacts.clear();
            }
            int count = allContacts != null ? allContacts.size() : 0;
            // 按号码去重
            Map<String, SmsContactInfo> numberMap = new HashMap<String, SmsContactInfo>();
            for (int i = 0; i < count; i++) {
                SmsContactInfo info = allContacts.get(i);
                if (info != null) {
                    String numerToPhone = StringOperate.getNumerToPhone(info.getNumber());
                    if (!numberMap.containsKey(numerToPhone)) {
                        // Start and end are reset to -1 on each contact examined, before the match
                        // test, so a contact keeps no values from an earlier pass.
                        info.setStart(-1);
                        info.setEnd(-1);
                        if (ContactInfoUtil.searchSmsSelectedActivity(info, lowerText)) {
                            filteredContacts.add(info);
                            numberMap.put(numerToPhone, info);
                        }
                    }
                }
            }
            // When nothing matches, the adapter's contacts and keyword are left as they were.
            if (filteredContacts.size() > 0) {
                contactAdapter.setContacts(filteredContacts);
                contactAdapter.setKeyword(searchText);
            }
            return;
        }
        // Empty query: clear the highlight keyword and show only the entries that pass
        // filterPhoneContacts.
        contactAdapter.setKeyword(null);
        filteredContacts.clear();
        filterPhoneContacts(allContacts);
        contactAdapter.setContacts(filteredContacts);
    }

    /**
     * 过滤联系人（手机、固话分类）
     * 
     * @param smsContactInfos
     *            全部联系人列表
     */
    final void filterPhoneContacts(List<SmsContactInfo> smsContactInfos) {
        // Rebuilds filteredContacts in place, keeping entries whose getPhoneStyle() is 1 and
        // skipping nulls; a null input list leaves it empty.
        filteredContacts.clear();

        if (smsContactInfos != null) {
            for (int i = 0; i < smsContactInfos.size(); i++) {
                if (smsContactInfos.get(i) != null
                        && smsContactInfos.get(i).getPhoneStyle() == 1) {
                    filteredContacts.add(smsContactInfos.get(i));
                }
            }
        }
    }

    /**
     * 处理加载联系人真实数据
     */
    Handler handler = new NationPrsentRingHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 赠送彩铃给第一个选中的号码
     */
    void presentRing(List<String> numbers) {
        // Only numbers.get(0) is used, so the list must hold at least one entry or get throws
        // IndexOutOfBoundsException.
        NationRingtoneUtil.giveRingback(context, ringId, numbers.get(0),
                new NationPrsentRingSendCallback(this));
    }

    /**
     * 向第一个选中的号码索取彩铃
     */
    void askForRing(List<String> numbers) {
        // Argument order differs from presentRing: here the number comes before ringId.
        NationRingtoneUtil.getCrbtAskfor(context, numbers.get(0), ringId,
                new NationPrsentRingAskCallback(this));
    }
}
