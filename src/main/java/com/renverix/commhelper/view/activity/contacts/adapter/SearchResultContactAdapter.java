/*
 * Presents one list of search results drawn from two sources: device contacts first, then company
 * directory contacts. Positions below getContactCount() index the contact list, and the rest are
 * shifted into the directory list. getView fills the shared row layout from whichever bean the
 * position maps to. Device contacts show a head letter or the default image and their phone
 * numbers highlighted by keyword. Directory contacts show name, mobile, organization and position,
 * highlighted by search type. Both lists start null, which counts as empty.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.HighLightUtils;

import java.util.List;

/**
 *联系人Listview适配器
 */
public final class SearchResultContactAdapter extends BaseAdapter {
    private Context context;
    private List<ContactBean> contacts;// 联系人列表
    private List<CorpaddressContactBean> corpContacts;// 单位地址联系人列表
    /**
     * Highlights phone numbers in both kinds of row; device contact names use the ContactBean's
     * start and end instead.
     */
    private String keyword = "";// 搜索关键字

    /**
     * Applies only to directory rows: 0 highlights all four fields, 1 name and mobile, 2
     * department, 3 position.
     */
    private int searchType = 1;// 搜索范围

    /**
     * constructor.
     * 
     * @param context context
     */
    public SearchResultContactAdapter(Context context) {
        super();
        this.context = context;
        contacts = null;
        corpContacts = null;
    }

    /**
     * @param contacts the contacts to set
     */
    public void setContacts(List<ContactBean> contacts) {
        // Swaps only the reference; rows change when the adapter is notified or redrawn.
        this.contacts = contacts;
    }

    /**
     * 是否为联系人项
     * 
     * @param position position
     * @return 返回是否为联系人项
     */
    public boolean isContactItem(int position) {
        // Example: with 3 device contacts, positions 0 to 2 are contacts and 3 onward are
        // directory entries.
        return position < this.getContactCount();
    }

    /**
     * 设置corpuser
     * 
     * @param corpContacts corpContacts
     */
    public void setCorpContacts(List<CorpaddressContactBean> corpContacts) {
        this.corpContacts = corpContacts;
    }

    /**
     * 设置搜索关键字
     * 
     * @param keyword keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置搜索类型
     * 
     * @param searchType searchType
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getContactCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public int getCount() {
        // Example: 3 contacts and 2 directory entries give 5 rows, and position 4 maps to
        // corpContacts.get(1).
        return this.getContactCount() + (corpContacts == null ? 0 : corpContacts.size());
    }

    public Object getItem(int position) {
        // Returns either a ContactBean or a CorpaddressContactBean, so callers can use
        // isContactItem to tell which.
        return position < this.getContactCount() ? contacts.get(position)
                : corpContacts.get(position - this.getContactCount());
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled between the two kinds, so each branch below sets the visibility of the
     * head and of the group and position fields itself.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_result_contact_item,
                    null);
            holder = new SearchResultViewHolder();

            holder.headFont = (TextView) convertView.findViewById(R.id.dir_head_font);
            holder.headImage = (ImageView) convertView.findViewById(R.id.dir_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
            holder.longNumberText = (TextView) convertView.findViewById(R.id.user_long_number);
            holder.groupText = (TextView) convertView.findViewById(R.id.user_group);
            holder.positionText = (TextView) convertView.findViewById(R.id.user_position);

            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }

        if (position < this.getContactCount()) {
            ContactBean bean = contacts.get(position);
            holder.headImage.setBackgroundResource(R.drawable.square);
            boolean hasHanzi = false;
            String name = bean.getName();

            // Scans the name from its end, so the head label is the last Chinese character in the
            // name.
            if (name != null) {
                for (int i = name.length() - 1; i >= 0; i--) {
                    char c = name.charAt(i);
                    if (GetPingYin.isHanzi(c)) {
                        hasHanzi = true;
                        holder.headFont.setText(String.valueOf(c));
                        break;
                    }
                }
            }

            // With no such character the label is hidden and the default head image shown;
            // otherwise the image is cleared so only the label shows.
            if (!hasHanzi) { // 不含有中文用默认头像
                holder.headFont.setVisibility(View.GONE);
                holder.headFont.setText(null);
                holder.headImage.setImageResource(R.drawable.headimage);
            } else {
                holder.headFont.setVisibility(View.VISIBLE);
                holder.headImage.setImageBitmap(null);
            }

            holder.nameText.setText(HighLightUtils.highlight(bean.getName(), bean.getStart(),
                    bean.getEnd()));

            List<PhoneInner> phones = bean.getPhones();
            if (phones != null) {
                int size = phones.size();
                // One number is shown highlighted. With several, the row first shows a count, for
                // example 共有3个号码 for three, then switches to the first number containing keyword;
                // if none does, the count stays.
                if (size == 1) {
                    PhoneInner number = phones.get(0);
                    String numberStr = number.getMultiNumber();
                    holder.longNumberText.setText(HighLightUtils.highlight(numberStr, keyword));
                } else if (size > 1) {
                    holder.longNumberText.setText("共有" + size + "个号码");

                    for (int i = 0; i < phones.size(); i++) {
                        PhoneInner phone = phones.get(i);
                        String phoneString = phone.getMultiNumber();
                        if (phoneString.indexOf(keyword) != -1) {
                            holder.longNumberText
                                    .setText(HighLightUtils.highlight(phoneString, keyword));
                            break;
                        }
                    }
                } else {
                    // Cleared so a recycled row does not keep another contact's number; the null
                    // case below does the same.
                    holder.longNumberText.setText("");
                }
            } else {
                holder.longNumberText.setText("");
            }

            // Device contacts have no group or position; the directory branch turns these fields
            // back on.
            holder.groupText.setVisibility(View.GONE);
            holder.positionText.setVisibility(View.GONE);
        } else {
            CorpaddressContactBean bean = corpContacts.get(position - this.getContactCount());

            // Label and image are reset because the row may come from a device contact that hid
            // the label or set the default image.
            holder.headFont.setText(firstHanzi(bean.name));
            holder.headFont.setVisibility(View.VISIBLE);
            holder.headImage.setImageBitmap(null);

            // Plain values first, then the search type replaces some of them; with type 0 the
            // group shows the department SearchBean's name in place of orgName.
            holder.nameText.setText(bean.name);
            holder.longNumberText.setText(bean.mobile);
            holder.groupText.setText(bean.orgName);
            holder.positionText.setText(bean.positionName);

            holder.groupText.setVisibility(View.VISIBLE);
            holder.positionText.setVisibility(View.VISIBLE);

            if (searchType == 0) {
                SearchBean nameSearchBean = bean.getNameSearchBean();
                holder.nameText.setText(HighLightUtils.highlight(bean.name,
                        nameSearchBean.getStart(), nameSearchBean.getEnd()));

                holder.longNumberText.setText(HighLightUtils.highlight(bean.mobile, keyword));

                SearchBean departmentSearchBean = bean.getDepartmentSearchBean();
                holder.groupText.setText(HighLightUtils.highlight(departmentSearchBean.getName(),
                        departmentSearchBean.getStart(), departmentSearchBean.getEnd()));

                SearchBean positionSearchBean = bean.getPositionSearchBean();
                holder.positionText.setText(HighLightUtils.highlight(positionSearchBean.getName(),
                        positionSearchBean.getStart(), positionSearchBean.getEnd()));
            } else if (searchType == 1) {
                SearchBean nameSearchBean = bean.getNameSearchBean();
                holder.nameText.setText(HighLightUtils.highlight(bean.name,
                        nameSearchBean.getStart(), nameSearchBean.getEnd()));

                holder.longNumberText.setText(HighLightUtils.highlight(bean.mobile, keyword));
            } else if (searchType == 2) {
                SearchBean departmentSearchBean = bean.getDepartmentSearchBean();
                holder.groupText.setText(HighLightUtils.highlight(departmentSearchBean.getName(),
                        departmentSearchBean.getStart(), departmentSearchBean.getEnd()));
            } else if (searchType == 3) {
                SearchBean positionSearchBean = bean.getPositionSearchBean();
                holder.positionText.setText(HighLightUtils.highlight(positionSearchBean.getName(),
                        positionSearchBean.getStart(), positionSearchBean.getEnd()));
            }
        }
        return convertView;
    }

    private final class SearchResultViewHolder {
        public TextView headFont;
        public ImageView headImage;
        public TextView nameText;
        public TextView longNumberText;
        public TextView groupText;
        public TextView positionText;
    }

    /**
     * Returns the last Chinese character of the text as a string, or an empty string for null,
     * empty or non-Chinese text.
     */
    private static CharSequence firstHanzi(String text) {
        if (!TextUtils.isEmpty(text)) {
            for (int i = text.length() - 1; i >= 0; i--) {
                char c = text.charAt(i);
                if (GetPingYin.isHanzi(c)) {
                    return String.valueOf(c);
                }
            }
        }
        return "";
    }
}
