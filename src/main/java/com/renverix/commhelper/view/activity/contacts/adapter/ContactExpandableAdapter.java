/*
 * Backs an expandable list for picking SMS recipients: each group row is one contact showing its
 * first phone number, and its children are that contact's other numbers. setContacts keeps only
 * contacts that have phones. The two view methods bind name, number, caller location and avatar,
 * and bindCheckBox ties each shown number to the selectedNumbers map, which SelectToggleListener
 * changes and reports to smsListener. A keyword from setKeyword turns on red highlighting in
 * numbers and in each contact's stored name range.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringOperate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 电话本适配器
 * 
 */
public final class ContactExpandableAdapter extends BaseExpandableListAdapter {

    public static int INVALID_POSITION = -1;

    /**
     * setContacts runs here before inflater is assigned; it only filters and notifies, so no views
     * exist yet. The image options show the same head drawable while loading, for an empty URI and
     * on failure, skip memory and disk caching, and round corners with radius 10.
     */
    public ContactExpandableAdapter(Context context, List<ContactBean> contacts) {
        super();
        this.context = context;
        setContacts(contacts);
        inflater = LayoutInflater.from(context);
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.headimage)
                .showImageForEmptyUri(R.drawable.headimage)
                .showImageOnFail(R.drawable.headimage).cacheInMemory(false).cacheOnDisk(false)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();

    }

    // 上下文
    private Context context;

    // 仅仅只是联系人不包括号码-label合集
    private Vector<ContactBean> contacts = new Vector<ContactBean>();

    /**
     * 设置选择号码,原先选择的号码加载下来
     * 
     * @param selectedNumbers
     */
    public void setSelectedNumbers(Map<String, String> selectedNumbers) {
        // The map is stored, not copied, so later toggles by SelectToggleListener change the
        // caller's map too. It must not be null, because bindCheckBox calls containsKey on it for
        // every bound row.
        this.selectedNumbers = selectedNumbers;
        this.notifyDataSetChanged();
    }

    /**
     * 重新刷新所有联系人信息
     * 
     * @param contacts
     */
    public void setContacts(List<ContactBean> contacts) {
        // The Vector is cleared and refilled in place, so a list returned earlier by getContacts
        // sees the change. Null or empty input leaves no groups. For contacts with 2, 0 and 1
        // phones, only the first and third become groups 0 and 1.
        this.contacts.clear();
        // 没号码的联系人不显示
        if (contacts != null && contacts.size() > 0) {
            for (ContactBean item : contacts) {
                if (item.getPhones().size() > 0) {
                    this.contacts.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<ContactBean> getContacts() {
        // Returns the live internal Vector, so changes made through it bypass the phone filter and
        // do not notify the list.
        return contacts;
    }

    // 已经选择的号码 key:号码 value:名字
    Map<String, String> selectedNumbers = new HashMap<String, String>();

    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Null until setKeyword is called; while it is null, rows show plain numbers and names.
     */
    private String keyword = null;
    private CharacterStyle highlightSpan = null;

    public void setKeyword(String keyword) {
        this.keyword = CommonUtil.escapeStar(keyword);
    }

    /**
     * Highlights only the first match. Example: keyword "+86138" on source "+8613800" gives value
     * "86138", which matches at 1..6. Subtracting add gives the range 0..6, so the leading '+' is
     * coloured too. Math.max keeps the start at 0 when the match already begins at index 0.
     */
    private SpannableStringBuilder buildHighlight(String source) {
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        String value = keyword;
        int add = 0;

        // Every '+' in the keyword is removed, not just the leading one, and the highlighted range
        // is then widened by one character at its start.
        if (value.startsWith("+")) {
            value = value.replaceAll("\\+", "");
            add = 1;
        }

        // The keyword is compiled as a regular expression, so any regex metacharacters left in it
        // keep their regex meaning.
        Pattern pattern = Pattern.compile(value);
        Matcher matcher = pattern.matcher(source);

        if (matcher.find()) {
            applyHighlight(builder, Math.max(0, matcher.start() - add), matcher.end());
        }

        return builder;
    }

    public ContactBean getContact(int id) {
        return this.contacts.get(id);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.getContact(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.contacts.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    private LayoutInflater inflater;

    public static int TYPE_HEADER = -2;
    public static int TYPE_UNKNOWN = -3;

    /**
     * 
     * @param groupPosition
     *            组标志自增id
     * @param childPosition
     *            详细列表自增id
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater
                    .inflate(R.layout.child_phone_row_sms_select, parent, false);

            holder.dirNumber = (TextView) convertView
                    .findViewById(R.id.dir_number);
            holder.head = (FrameLayout) convertView.findViewById(R.id.head);
            holder.dirAddress = (TextView) convertView
                    .findViewById(R.id.dir_address);
            holder.select = (CheckBox) convertView.findViewById(R.id.select);

            holder.lineView = convertView.findViewById(R.id.lineView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.head.setVisibility(View.INVISIBLE);
        holder.lineView.setVisibility(View.GONE);

        Log.e("getChildViewgetChildView", "phonephone" + groupPosition);

        // getChild skips the first phone, so with phones [A, B, C] child 0 shows B and child 1
        // shows C.
        PhoneInner phone = (PhoneInner) getChild(groupPosition, childPosition);

        if (phone != null) {
            String phoneNum = StringOperate.getNumerToPhone(phone.getMultiNumber());
            
            // Highlighting needs the formatted number to literally contain the keyword. Otherwise
            // the plain number is set, which replaces any span left on a recycled row.
            if (keyword != null && -1 != phoneNum.indexOf(keyword)){
                holder.dirNumber.setText(buildHighlight(phoneNum));
            }
            else{
                holder.dirNumber.setText(phoneNum);
            }
            
            // When PhoneNumberQuery returns null, the address is set to empty text, so a recycled
            // row keeps no old location.
            CallerInfo callerInfo = PhoneNumberQuery.queryCallerInfo(StringOperate.getNumerToPhone(phoneNum));

            // 设置归属地信息
            holder.dirAddress.setText(callerInfo != null ? callerInfo.getStrLocation() : "");
            
            // 绑定CheckBox事件
            bindCheckBox(holder, groupPosition, phoneNum);
        }

        return convertView;
    }

    /**
     * 
     * @param groupPosition
     *            组标志
     * @param isExpanded
     *            是否展开
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        final ViewHolder holder;

        View view = convertView;
        if (view == null) {
        	holder = new ViewHolder();
            view = inflater.inflate(R.layout.group_row_sms_select, parent, false);

            holder.contactGroupRow = view.findViewById(R.id.contact_group_row);
            holder.contactGroup = (TextView) view.findViewById(R.id.contact_group);

            holder.dirName = (TextView) view.findViewById(R.id.dir_name);
            holder.dirAddress = (TextView) view.findViewById(R.id.dir_address);
            holder.dirNumber = (TextView) view.findViewById(R.id.dir_number);
            holder.dirHead = (ImageView) view.findViewById(R.id.dir_head);
            holder.dirHeadFont = (TextView) view.findViewById(R.id.dir_head_font);
            holder.select = (CheckBox) view.findViewById(R.id.select);
            view.setTag(holder);
        } else{
            holder = (ViewHolder) view.getTag();
        }

        ContactBean contact = this.getContact(groupPosition);

        if (contact != null) {

            String contactName = contact.getName();

            SpannableStringBuilder contactBuilder = null;
            // 绑定联系人姓名信息
            if (contactName != null && contactName.trim().length() > 0){
                int start = contact.getStart();
                int end = contact.getEnd();
                // The name is highlighted from a range stored on the contact, not from the
                // keyword. For example, start 1 and end 3 colour the second and third characters.
                // A -1 at either end, or end <= start, leaves the name plain.
                if (-1 != start && -1 != end && end > start){
                    contactBuilder = new SpannableStringBuilder(contactName);
                    applyHighlight(contactBuilder, start, end);
                }
            }
            
            // A stored range is ignored while the keyword is null or blank, so names return to
            // plain text once a search is cleared.
            if (keyword != null && keyword.trim().length() > 0 && contactBuilder != null){
                holder.dirName.setText(contactBuilder);
            }
            else{
                holder.dirName.setText(contact.getName());
            }

            // Contacts flagged isHeadman open a section and show groupContent as its header. Other
            // rows hide the header, so a recycled row loses it.
            holder.contactGroup.setVisibility(contact.isHeadman ? View.VISIBLE : View.GONE);

            if (contact.isHeadman) {
                holder.contactGroup.setText(contact.groupContent);
            }
            
            // 绑定头像
            bindAvatar(holder, contact);

            List<PhoneInner> phoneList = contact.getPhones();
            if (phoneList != null) {
                // 绑定电话号码
                if (phoneList.size() > 0) {
                    // The group row shows phones[0], the same number a -1 child position resolves
                    // to in the click listeners. That number also drives this row's checkbox.
                    String phoneNum = StringOperate.getNumerToPhone(phoneList.get(0).getMultiNumber());
                    if (keyword != null && - 1 != phoneNum.indexOf(keyword)){
                        holder.dirNumber.setText(buildHighlight(phoneNum));
                    }
                    else{
                        holder.dirNumber.setText(phoneNum);
                    }
                    
                    CallerInfo callerInfo = PhoneNumberQuery
                            .queryCallerInfo(StringOperate.getNumerToPhone(phoneNum));
                    // 绑定地址
                    holder.dirAddress.setText(callerInfo != null ? callerInfo.getStrLocation() : "");
                    // 绑定CheckBox事件
                    bindCheckBox(holder, groupPosition, phoneNum);
                } else {
                    holder.dirNumber.setText("");
                    holder.dirAddress.setText("");
                }
              
                // 设置分组行点击事件
                holder.contactGroupRow.setTag(R.id.contact_group_row, groupPosition);
                // GroupRowClickListener reads the group position back from the
                // R.id.contact_group_row tag set just above.
                holder.contactGroupRow.setOnClickListener(groupRowClickListener);
            } else{
                holder.dirNumber.setText("");

            }
            
            // 设置长按事件
            view.setOnLongClickListener(childLongClickListener);
        }

        return view;
    }

    /**
     * 长按事件返回false
     */
    View.OnLongClickListener childLongClickListener = new EmptyLongClickListener(this);
    
    /**
     * Declares no methods; the click listeners only check that one is set and read it.
     */
    public static interface ContactSelectListener{}
    
    // 监听器
    ContactSelectListener listener;
    
    public void setListener(ContactSelectListener listener) {
        this.listener = listener;
    }

    View.OnClickListener childClickListener = new ChildClickListener(this);

    View.OnClickListener childPhoneClickListener = new ChildPhoneClickListener(this);

    View.OnClickListener headerClickListener = new HeaderClickListener(this);

    // 组合视图类
    public final class ViewHolder {

        /**
         * Group rows fill dirName, dirHead, dirHeadFont, contactGroupRow and contactGroup. Child
         * rows fill head and lineView. Both fill dirNumber, dirAddress and select.
         */
        TextView dirName;
        TextView dirNumber;
        CheckBox select;

        /**
         * 归属地
         */
        TextView dirAddress;

        // 头像父布局
        FrameLayout head;
        ImageView dirHead;
        TextView dirHeadFont;
        // 分组行
        View contactGroupRow;

        // 分组头
        TextView contactGroup;
        
        View lineView;

    }

    /**
     * Child positions are offset by one past the first phone. With phones [A, B, C], child 0 is B,
     * child 1 is C, and child 2 gives null because 3 - 1 > 2 is false.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ContactBean contact = this.getContact(groupPosition);
        List<PhoneInner> phoneList = contact.getPhones();
        // 除去第一个
        return phoneList.size() - 1 > childPosition ? phoneList
                .get(childPosition + 1) : null;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One fewer than the phone count, floored at 0: three phones give two children, one phone
        // gives none.
        ContactBean contact = this.getContact(groupPosition);
        List<PhoneInner> phoneList = contact.getPhones();
        int size = phoneList.size() - 1;
        return size <= 0 ? 0 : size;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift whenever setContacts refilters the list, so they
        // are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    
    // 监听器
    com.renverix.commhelper.view.activity.sms.listener.SmsActionListener smsListener;
    
    /**
     * Receives each checkbox toggle from SelectToggleListener. When it is null, toggles still
     * update selectedNumbers but nothing is reported.
     */
    public void setSmsListener(com.renverix.commhelper.view.activity.sms.listener.SmsActionListener smsListener) {
        this.smsListener = smsListener;
    }
    
    /**
     * 绑定头像
     */
    private void bindAvatar(ViewHolder holder,ContactBean contact){
        // 绑定头像
        if (contact.getPhotoId() > 0) {
            // With a photo id, the photo is loaded from the contact URI built from getId, and
            // RoundedAvatarLoadListener rounds it when loading completes; the text avatar is
            // hidden.
            holder.dirHeadFont.setVisibility(View.GONE);

            imageLoader.displayImage(

            ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI,
                            contact.getId()).toString(), holder.dirHead,
                    imageOptions, new RoundedAvatarLoadListener(this)
                    );

            // Removes the square background that a text avatar may have left on this recycled
            // ImageView.
            holder.dirHead.setBackgroundDrawable(null);
        } else {
            // Cancels any pending photo load for this recycled ImageView, so an earlier contact's
            // photo cannot land on the row after the text avatar is drawn.
            imageLoader.cancelDisplayTask(holder.dirHead);

            holder.dirHead.setBackgroundResource(R.drawable.square);
            // 从后往前取得第一个汉字作为头显示
            boolean isFound = false;
            String contactName = contact.getName();
            if (contactName != null) {
                // Scans from the end, so the avatar shows the last Chinese character of the name
                // and skips any trailing non-Hanzi characters.
                for (int i = contactName.length() - 1; i >= 0; i--) {

                    char item = contactName.charAt(i);
                    if (GetPingYin.isHanzi(item)) {
                        holder.dirHeadFont.setText(String.valueOf(item));
                        isFound = true;
                        break;
                    }
                }
            }
            // 如果都没有找到汉字,显示默认
            if (isFound == false) {
                // When no Hanzi is found, the text is hidden and the default head image is shown.
                holder.dirHeadFont.setVisibility(View.GONE);
                holder.dirHeadFont.setText(null);
                holder.dirHead
                        .setImageResource(R.drawable.headimage);
            } else {
                holder.dirHeadFont.setVisibility(View.VISIBLE);
                holder.dirHead.setImageBitmap(null);
            }
        }
    }
    
    
    /**
     * 绑定CheckBox
     * @param holder
     * @param groupPosition
     * @param phoneNum
     */
    private void bindCheckBox(ViewHolder holder,int groupPosition,String phoneNum){
        
        // 绑定checkbox数据和事件
        if (selectedNumbers.containsKey(phoneNum)){
            // 勾选状态
            holder.select.setChecked(true);
        }
        else{
            holder.select.setChecked(false);
        }
        // A new listener is made on each bind and captures this row's number and group position,
        // so a recycled checkbox acts on what it currently shows.
        holder.select.setOnClickListener(new SelectToggleListener(this, phoneNum, groupPosition));
    }
    
    /**
     * 應用颜色
     * 
     * @param builder
     * @param start
     * @param end
     */
    private void applyHighlight(SpannableStringBuilder builder, int start, int end)
    {
        // One opaque red span is created lazily and reused for every highlight.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        if (null == highlightSpan){
            highlightSpan =
                    new ForegroundColorSpan(0xffff0000);
        }
        
        builder.setSpan(  
            highlightSpan,  
                start, 
             end,  
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
    }

    View.OnClickListener groupRowClickListener  = new GroupRowClickListener(this);
}
