/*
 * Binds search-result conversation rows from a cursor. Each row shows a conversation name, the
 * message text with the first match of the search keyword colored red, date and time, and an
 * attachment marker. getConversationName builds the name from the cursor's space-separated
 * recipient ids: it maps them to numbers through a lazily loaded recipient cache, then to contact
 * names. It stores the name in nameCache and the phone list in phoneListMap, both keyed by the
 * conversation id in column 0. bindView must call it before reading phoneListMap, which only that
 * method fills. Every row shares one click listener and carries a ConversationInfo in its holder.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.CursorAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 短信列表的适配器
 */
public class SmsSearchConversationAdapter extends CursorAdapter {

    Context context = null;
    /**
     * Kept from the constructor; bindView and getConversationName use the cursor passed to them
     * instead.
     */
    private Cursor cursor;
    /**
     * 点击item的事件监听
     */
    private View.OnClickListener itemClickListener = new ConversationClickListener(this);
    /**
     * 当检索到的特殊内容
     */
    private CharacterStyle highlightSpan = null;
    /**
     * 缓存联系人姓名
     */
    private HashMap<Integer, String> nameCache = new HashMap<Integer, String>();
    /**
     * 缓存所有收件人id
     */
    private HashMap<Long, String> recipientIdsCache = null;
    private ViewHolder holder;
    /**
     * 缓存的全部联系人
     */
    private Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getContactMap();
    /**
     * Conversation id to the phone numbers found for it, filled only inside getConversationName.
     */
    private Map<Integer, ArrayList<String>> phoneListMap = new HashMap<Integer, ArrayList<String>>();

    /**
     * 默认为空字符串
     */
    String keyword = "";

    CorpaddressDatabase corpaddressDatabase = CorpaddressDatabase.getInstance();

    /**
     * 设置当前检索到的号码
     *
     * @param key
     */
    public final void setKeyword(String key) {
        this.keyword = key;
    }

    public SmsSearchConversationAdapter(Context context, Cursor c) {
        super(context, c);
        this.context = context;
        cursor = c;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if (cursor == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // The marker is hidden first so a recycled row does not keep a previous conversation's
        // attachment icon; column 8 equal to 1 means an attachment.
        if (holder.attachmentView != null) {
            holder.attachmentView.setVisibility(View.INVISIBLE);
            // 有附件的时候显示图片
            if (cursor.getInt(8) == 1) {
                holder.attachmentView.setVisibility(View.VISIBLE);
                holder.info.setHasAttachment(true);
            } else {
                holder.info.setHasAttachment(false);
            }
        }

        holder.nameView.setText(getConversationName(cursor));
        String s = cursor.getString(12);
        // When the match starts 8 or more characters in, the text is cut to keep 8 characters
        // before it and prefixed with "...". For example, a match at index 20 keeps text from
        // index 12, so the match lands at index 11. A match under index 8 or no match leaves the
        // text whole.
        int index=s.indexOf(keyword);
        if(index>=8){
            s=s.substring(index-8, s.length());
            s="..."+s;
        }
        System.out.println(s);
        TextView tv = holder.contentView;
        SpannableStringBuilder b = new SpannableStringBuilder(s);
        // Created once and reused for every row.
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.RED);
        }
        // Searched again because trimming and the "..." prefix moved the match.
        index = s.indexOf(keyword);
        if (index >= 0) {
            b.setSpan(highlightSpan, index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(b);

        // Column 1 holds the timestamp, formatted once as a date and once as a time.
        holder.dateView.setText(CommonUtil.formatMonthStampString(cursor.getLong(1)));
        holder.timeView.setText(CommonUtil.formatDayTimeStampString(cursor.getLong(1)));
        holder.countView.setVisibility(View.GONE);
        //获取布局文件的显示参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) holder.nameView.getLayoutParams();
        // Narrows the name view by 5 per character of the count text; for example, a count of "12"
        // takes off 10.
        tvParams.width = layoutParams.width - (holder.countView.getText().toString().length() * 5);
        holder.nameView.setLayoutParams(tvParams);


        holder.info.setId(cursor.getInt(0));
        holder.info.setCollectionId(cursor.getInt(10));
        holder.info.setDisplayName(getConversationName(cursor));
        // Reads the list stored by the getConversationName call above; the lookups use column 0.
        holder.info.setPhoneList(phoneListMap.get(cursor.getInt(0)));

        view.setOnClickListener(itemClickListener);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context); //查找布局文件用的
        View view = inflater.inflate(R.layout.msg_search_conver_item, null);

        // Sets the shared field, but bindView reads the holder from the view's tag, so each row
        // keeps its own.
        holder = new ViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_linkman);
        holder.contentView = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_content);
        holder.dateView = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_date);
        holder.timeView = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_time);
        holder.countView = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_allcount);

        holder.attachmentView = view.findViewById(R.id.image_attachment_view_portrait);
        // When the layout has no attachment view, it is created by inflating the stub.
        if (holder.attachmentView == null) {
            ViewStub stub = (ViewStub) view.findViewById(R.id.has_image_attachment_stub);
            holder.attachmentView = stub.inflate();
        }
        holder.layout = (LinearLayout) view.findViewById(R.id.ll_lmmi);
        holder.info = new ConversationInfo();
        view.setTag(holder);

        return view;
    }

    private String getConversationName(Cursor c) {
        String name = null;
        int id = c.getInt(0);
        // 取得群名
        if (!nameCache.containsKey(id)) {
            // 查询当前会话中参与的联系人, 并组装名称
            if (recipientIdsCache == null) {
                recipientIdsCache = SmsUtil.getRecipientIdsCache(context);
            }
            boolean isFlag = false;
            // A value of 1 in column 6 skips all the special-number renaming below.
            if (c.getInt(6) == 1) {
                isFlag = true;
            }
            // 短信号码数组
            String[] receivers = c.getString(2).split(" ");
            ArrayList<String> phoneList = new ArrayList<String>();
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < receivers.length; index++) {
                //用此方法查询接受短信号码 StringOperate.getNumerToPhone(s)
                String s = StringOperate.getNumerToPhone(recipientIdsCache.get(Long.parseLong(receivers[index])));
                phoneList.add(s);
                //查询接受短信号码对应的联系人名
                SmsContactInfo info = contactMap.get(s);
                // Uses the contact's name when the number is known, otherwise the number itself.
                // Each entry is followed by a comma that is dropped below; two recipients give,
                // for example, "Alice,5551234".
                if (info != null) {
                    builder.append(info.getName());
                } else {
                    builder.append(s);
                }
                builder.append(",");
            }
            phoneListMap.put(c.getInt(0), phoneList);

            name = builder.substring(0, builder.length() - 1);
            String address = SmsUtil.getPhone(phoneList);
            // When the combined address is not a valid SMS number, the name becomes the
            // push-message string.
            if (!StringOperate.isSmsNumber(address)) {
                name = CommonUtil.getTextResIdToStr(context, R.string.sms_push_message);
            }
            if (!isFlag) {
                // Only addresses longer than 15 characters are handled: the last 11 characters
                // become the address, shown as a contact name when known. This reassignment also
                // affects the later prefix check and the comparison at the end.
                if (address.startsWith("12520")) {
                    // 只能处理末尾是11位数的情况
                    if (address.length() > 15) {
                        address = address.substring(address.length() - 11, address.length());
                        String displayName = address;
                        if (ContactManager2.getInstance().getContactMap().containsKey(address)) {
                            displayName = ContactManager2.getInstance().getContactMap().get(address).getName();
                        }
                        name = CommonUtil.getTextResIdToStr(context, R.string.sms_prinofen) + "-"
                                + displayName;
                    }
                }
                // The characters after the first 9 are the number to show. The ninth character (1,
                // 2 or 3) picks the label prefixed to it; for example, "106582132" followed by a
                // number gives the et_multi2 label, a dash, then the contact name or number.
                if (address.startsWith("10658213")) {
                    if (address.length() > 9) {
                        String display = address.substring(9, address.length());
                        if (!StringOperate.isEmpty(display)) {
                            ContactManager2 cm2 = ContactManager2.getInstance();
                            ContactBean cInfo = ContactManager2.getInstance()
                                    .getContactByNumber(display);
                            // A number missing from the contact store triggers a reload before the
                            // map is checked again.
                            if (cInfo == null) {
                                cm2.reload();
                            }
                            if (ContactManager2.getInstance().getContactMap().containsKey(display)) {
                                display = ContactManager2.getInstance().getContactMap().get(display)
                                        .getName();
                            }
                            if (address.length() >= 9) {
                                String simId = address.substring(0, 9);
                                if (simId.equals("106582131")) {
                                    display = CommonUtil.getTextResIdToStr(context, R.string.et_multi1) + "-"
                                            + display;
                                }
                                if (simId.equals("106582132")) {
                                    display = CommonUtil.getTextResIdToStr(context, R.string.et_multi2) + "-"
                                            + display;
                                }
                                if (simId.equals("106582133")) {
                                    display = CommonUtil.getTextResIdToStr(context, R.string.et_multi3) + "-"
                                            + display;
                                }
                            }
                            name = display;
                        }
                    }
                }
                if (address != null && name != null) {
                    // A name still equal to the address means no contact matched, so the
                    // yellow-page name or an unknown label is used instead.
                    if (name.equals(address)) {
                        name = PhoneNumberQuery.getYellowPageNameOrUnknown(address);
                    }
                }
            }

            nameCache.put(id, name);
        } else {
            name = nameCache.get(id);
        }

        return name;
    }

    /**
     * 视图缓存
     */
    final class ViewHolder {
        TextView nameView;
        TextView contentView;
        TextView dateView;
        TextView timeView;
        TextView countView;
        View attachmentView;
        LinearLayout layout;
        ConversationInfo info;
    }
}
