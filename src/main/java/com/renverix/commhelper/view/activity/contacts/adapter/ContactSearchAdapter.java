/*
 * Backs a search-result list that shows local contacts first and corporate contacts after them.
 * Positions below the local count map into contacts, and the rest map into corpContacts. getView
 * binds each row, highlights the matched text, and sets the checkbox from selectedNumbers. It also
 * attaches new per-row listeners that read and change this adapter's selectedNumbers,
 * smsActionListener and contactClickListener. Both lists start as null and count as empty until
 * set; the keyword and search mode only affect rows bound after they are set.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.HighLightUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.sms.listener.SmsActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果适配器
 *
 */
public final class ContactSearchAdapter extends BaseAdapter {
    private Context context;
    private List<ContactBean> contacts;
    private List<CorpaddressContactBean> corpContacts;
    /**
     * Read only when a row is first inflated, to show either the checkbox or the user icon; no
     * setter changes it later.
     */
    private boolean showCheckBox = true;
    /**
     * This text is highlighted inside phone numbers; it stays empty until setSearchKeyword is
     * called.
     */
    private String searchKeyword = "";
    /**
     * Chooses which corporate-contact fields getView highlights: 0 highlights name, number,
     * department and position; 1 highlights name and number; 2 highlights department; 3 highlights
     * position; any other value highlights nothing. Local rows ignore this field.
     */
    private int searchMode = 1;  // 搜索模式
    /**
     * Receives row clicks from both kinds of contact. It is read at click time, so it may be set
     * after rows are bound.
     */
    public ContactClickListener contactClickListener;
    /**
     * Holds selected entries keyed by formatted phone number, with the name as value. The check
     * listeners add and remove entries here, and getView reads it to restore each row's check
     * state.
     */
    Map<String, String> selectedNumbers = new HashMap<String, String>();
    SmsActionListener smsActionListener;

    public ContactSearchAdapter(Context context, boolean showCheckBox) {
        this.context = context;
        this.showCheckBox = showCheckBox;
        // 必须在具体使用时set进来
        this.contacts = null;
        this.corpContacts = null;
    }

    public List<ContactBean> getContacts() {
        return contacts;
    }

    public List<CorpaddressContactBean> getCorpContacts() {
        return corpContacts;
    }

    /**
     * Stores the given map itself, not a copy, so selections made through the row listeners appear
     * in the caller's map, and changes there appear here.
     */
    public void setSelectedNumbers(Map<String, String> selectedNumbers) {
        this.selectedNumbers = selectedNumbers;
    }

    /**
     * Drops contacts with an empty phone list from the given list in place, so the caller's list
     * shrinks too. For example, three contacts where the second has no phone leave two. A null
     * list throws in the loop.
     */
    public void setContacts(List<ContactBean> contacts) {
        // 移除电话为空的联系人
        List<ContactBean> temp = new ArrayList<ContactBean>();
        for (ContactBean bean : contacts) {
            if (bean.getPhones().size() <= 0) {
                temp.add(bean);
            }
        }
        contacts.removeAll(temp);
        this.contacts = contacts;
    }

    public void setCorpContacts(List<CorpaddressContactBean> corpContacts) {
        this.corpContacts = corpContacts;
    }

    /**
     * Like the other setters, this does not call notifyDataSetChanged, so rows already on screen
     * keep their old highlighting until rebound.
     */
    public void setSearchKeyword(String searchKeyword){
        this.searchKeyword = searchKeyword;
    }

    public void setSearchMode(int mode) {
        this.searchMode = mode;
    }

    private final class ContactViewHolder {
        public TextView initialText;    // 头像上显示的汉字
        public ImageView avatar;        // 联系人头像
        public TextView nameText;       // 联系人姓名
        public TextView numberText;     // 联系人号码
        public TextView groupText;      // 企业联系人组
        public TextView positionText;   // 企业联系人职位
        public CheckBox checkBox;       // 选中复选框
        public ImageView userIcon;// 人物icon
    }

    /**
     * @return 本地联系人数量
     */
    private int getContactCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public int getCount() {
        // Local count plus corporate count, with a null list counting as 0; for example, 3 local
        // and 5 corporate contacts give 8.
        return this.getContactCount() + (corpContacts == null ? 0 : corpContacts.size());
    }

    @Override
    public Object getItem(int position) {
        // Positions past the local count are shifted down by it; with 3 local contacts, position 4
        // returns corpContacts.get(1).
        if (position < this.getContactCount()) {
            return contacts.get(position);
        } else {
            return corpContacts.get(position - this.getContactCount());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        // Checkbox or icon visibility is fixed only when a row is inflated; recycled rows keep it,
        // which works because showCheckBox never changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_result_contact_item, null);
            holder = new ContactViewHolder();
            holder.initialText = (TextView) convertView.findViewById(R.id.dir_head_font);
            holder.avatar = (ImageView) convertView.findViewById(R.id.dir_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
            holder.numberText = (TextView) convertView.findViewById(R.id.user_long_number);
            holder.groupText = (TextView) convertView.findViewById(R.id.user_group);
            holder.positionText = (TextView) convertView.findViewById(R.id.user_position);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select);
            holder.userIcon = (ImageView) convertView.findViewById(R.id.IconUser);
            if (showCheckBox) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.userIcon.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.userIcon.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        if (position < this.getContactCount()) {
            //设置联系人信息
            final ContactBean contact = contacts.get(position);
            final String name = contact.getName();
            final List<PhoneInner> phones = contact.getPhones();
            // Avatar, initial and fields are reset below, because the row may be recycled and
            // still show another contact.
            holder.avatar.setBackgroundResource(R.drawable.square);
            boolean outRet = false;
            if (name != null) {
                // Scans the name from its end and stops at the first character GetPingYin.isHanzi
                // accepts, so the initial is the last such character; a null or empty name leaves
                // outRet false.
                for (int i = name.length() - 1; i >= 0; i--) {
                    char char1 = name.charAt(i);
                    if (GetPingYin.isHanzi(char1)) {
                        outRet = true;
                        holder.initialText.setText(String.valueOf(char1));
                        break;
                    }
                }
            }
            // With no initial, the text is hidden and the default head image is shown. Otherwise
            // the image is cleared so only the square background and the initial remain.
            if (!outRet) {
                holder.initialText.setVisibility(View.GONE);
                holder.initialText.setText(null);
                holder.avatar.setImageResource(R.drawable.headimage);
            } else {
                holder.initialText.setVisibility(View.VISIBLE);
                holder.avatar.setImageBitmap(null);
            }

            // The name is highlighted between the contact's own start and end positions, not by
            // the keyword.
            holder.nameText.setText(HighLightUtils.highlight(contact.getName(), contact.getStart(),
                    contact.getEnd()));
            if (phones == null) {
                holder.numberText.setText("");
            } else {
	            if (phones.size() > 0) {
	            	// Only the first phone is shown and highlighted with the keyword. Its
	            	// formatted form is the selection key shared with the listeners.
	            	final String phone = StringOperate.getNumerToPhone(phones.get(0).getMultiNumber());
	                holder.numberText.setText(HighLightUtils.highlight(phone, searchKeyword));
	                if (showCheckBox) {
	                    // Check state is read from selectedNumbers on every bind, and a new
	                    // ContactCheckListener2 replaces the old one, so a recycled row acts on
	                    // its current contact.
	                    if (selectedNumbers.containsKey(phone)) {
	                        holder.checkBox.setChecked(true);
	                    } else {
	                        holder.checkBox.setChecked(false);
	                    }
	                    // 设置选中事件监听器
	                    holder.checkBox.setOnClickListener(new ContactCheckListener2(this, phone, name));
	                }
	                // 设置联系人被点击事件监听器
	                convertView.setOnClickListener(new ContactItemClickListener(this,
	                		phone, name));
	            } else {
	                holder.numberText.setText("");
	                holder.checkBox.setChecked(false);
	            }
            }
            // Department and position are corporate-only fields, so they are hidden here; a
            // recycled corporate row would otherwise leave them visible.
            holder.groupText.setVisibility(View.GONE);
            holder.positionText.setVisibility(View.GONE);
        } else {
            final CorpaddressContactBean contact = corpContacts.get(position - this.getContactCount());
            // The formatted mobile is the selection and click key, while the number text shows the
            // raw mobile.
            final String numbers = StringOperate.getNumerToPhone(contact.mobile);

            final String name = contact.name;
            // 取姓名中最后一个汉字
            String initial = "";
            // Same scan as for local rows, but when nothing matches the initial is left empty
            // instead of switching to the default image.
            if (!TextUtils.isEmpty(contact.name)) {
                for (int i = contact.name.length() - 1; i >= 0; i--) {
                    char char1 = contact.name.charAt(i);
                    if (GetPingYin.isHanzi(char1)) {
                        initial = String.valueOf(char1);
                        break;
                    }
                }
            }
            holder.initialText.setText(initial);
            // Corporate rows always show the initial text and never show a photo or the default
            // head image.
            holder.initialText.setVisibility(View.VISIBLE);
            holder.avatar.setImageBitmap(null);
            // Plain text is set first, so fields the search mode does not highlight still show
            // current values.
            holder.nameText.setText(contact.name);
            holder.numberText.setText(contact.mobile);
            holder.groupText.setText(contact.orgName);
            holder.positionText.setText(contact.positionName);
            holder.groupText.setVisibility(View.VISIBLE);
            holder.positionText.setVisibility(View.VISIBLE);
            // 高亮显示搜索结果
            if (searchMode == 0) {
                // Mode 0 highlights all four fields, each with text and range taken from the
                // contact's search beans. The department and position texts come from those beans,
                // not from orgName and positionName.
                SearchBean nameBean = contact.getNameSearchBean();
                holder.nameText.setText(HighLightUtils.highlight(contact.name,
                        nameBean.getStart(), nameBean.getEnd()));
                holder.numberText.setText(HighLightUtils.highlight(contact.mobile,
                        searchKeyword));
                SearchBean departmentBean = contact.getDepartmentSearchBean();
                holder.groupText.setText(HighLightUtils.highlight(departmentBean.getName(),
                        departmentBean.getStart(), departmentBean.getEnd()));
                SearchBean positionBean = contact.getPositionSearchBean();
                holder.positionText.setText(HighLightUtils.highlight(positionBean.getName(),
                        positionBean.getStart(), positionBean.getEnd()));
            } else if (searchMode == 1) {
                SearchBean nameBean = contact.getNameSearchBean();
                holder.nameText.setText(HighLightUtils.highlight(contact.name,
                        nameBean.getStart(), nameBean.getEnd()));
                holder.numberText.setText(HighLightUtils.highlight(contact.mobile,
                        searchKeyword));
            } else if (searchMode == 2) {
                SearchBean departmentBean = contact.getDepartmentSearchBean();
                holder.groupText.setText(HighLightUtils.highlight(departmentBean.getName(),
                        departmentBean.getStart(), departmentBean.getEnd()));
            } else if (searchMode == 3) {
                SearchBean positionBean = contact.getPositionSearchBean();
                holder.positionText.setText(HighLightUtils.highlight(positionBean.getName(),
                        positionBean.getStart(), positionBean.getEnd()));
            }
            if (showCheckBox) {
                if (selectedNumbers.containsKey(numbers)) {
                	holder.checkBox.setChecked(true);
                } else {
                	holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnClickListener(new CorpContactCheckListener(this,
                		numbers, name));
            }
            // The row click listener is attached whether or not checkboxes are shown.
            convertView.setOnClickListener(new CorpContactItemClickListener(this,
                    numbers, name));
        }
        return convertView;
    }

    public void setSmsActionListener(SmsActionListener smsActionListener) {
        this.smsActionListener = smsActionListener;
    }

    public void setContactClickListener(ContactClickListener contactClickListener) {
        this.contactClickListener = contactClickListener;
    }

    /**
     * Called with the formatted phone number and the name of the clicked row, for local and
     * corporate contacts alike.
     */
    public interface ContactClickListener {
        public void onContactClick(String number, String name);
    }
}
