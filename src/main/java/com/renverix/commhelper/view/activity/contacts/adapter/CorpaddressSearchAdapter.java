/*
 * Turns a list of company directory contacts into search result rows for a ListView. The caller
 * sets a keyword and a search type, and getView then fills each row with the contact's name,
 * mobile, organization and position. It next overwrites some of those fields with highlighted
 * text, chosen by the search type. Name, department and position matches use ranges stored in each
 * contact's SearchBean objects, while the mobile number is highlighted by keyword. Rows are reused
 * through a view holder stored as the view's tag.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.HighLightUtils;

import java.util.List;

/**
 * 搜索单位地址簿Listview适配器
 */
public final class CorpaddressSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference. getCount treats null as empty, but getItem and getView read from it
     * directly.
     */
    private List<CorpaddressContactBean> corpContacts;// 单位地址联系人列表
    /**
     * Used only to highlight the mobile number; the other fields use the ranges already stored in
     * their SearchBean.
     */
    private String keyword = "";// 搜索关键字

    /**
     * Picks which fields getView highlights: 0 all four, 1 name and mobile, 2 department, 3
     * position; any other value leaves plain text.
     */
    private int searchType = 1;// 搜索范围

    /**
     * constructor.
     * 
     * @param context context
     * @param corpContacts corpContacts
     */
    public CorpaddressSearchAdapter(Context context, List<CorpaddressContactBean> corpContacts) {
        super();
        this.context = context;
        this.corpContacts = corpContacts;
    }

    /**
     * 设置搜索关键字
     * 
     * @param keyword keyword
     */
    public void setKeyword(String keyword) {
        // Read on the next getView call, so visible rows change only when they are redrawn.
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

    public int getCount() {
        return corpContacts == null ? 0 : corpContacts.size();
    }

    public Object getItem(int position) {
        return corpContacts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when one is given; otherwise inflates the row and caches its five text
     * views in a holder set as the tag, so later calls skip the lookups.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        CorpaddressViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_result_contact_item,
                    null);
            holder = new CorpaddressViewHolder();

            holder.headFont = (TextView) convertView.findViewById(R.id.dir_head_font);
            holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
            holder.longNumberText = (TextView) convertView.findViewById(R.id.user_long_number);
            holder.groupText = (TextView) convertView.findViewById(R.id.user_group);
            holder.positionText = (TextView) convertView.findViewById(R.id.user_position);

            convertView.setTag(holder);
        } else {
            holder = (CorpaddressViewHolder) convertView.getTag();
        }
        CorpaddressContactBean bean = corpContacts.get(position);

        holder.headFont.setText(firstHanzi(bean.name));

        // All four fields get plain text first, so a recycled row never keeps highlighting from
        // the contact it showed before; the branches below replace only the fields their type
        // covers.
        holder.nameText.setText(bean.name);
        holder.longNumberText.setText(bean.mobile);
        holder.groupText.setText(bean.orgName);
        holder.positionText.setText(bean.positionName);

        // Example: with type 2 only the group text is rewritten, and name and mobile keep the
        // plain values above. With type 0 the group shows the department SearchBean's name in
        // place of orgName.
        if (searchType == 0) {
            SearchBean nameSearchBean = bean.getNameSearchBean();
            holder.nameText.setText(HighLightUtils.highlight(bean.name, nameSearchBean.getStart(),
                    nameSearchBean.getEnd()));

            holder.longNumberText.setText(HighLightUtils.highlight(bean.mobile, keyword));

            SearchBean departmentSearchBean = bean.getDepartmentSearchBean();
            holder.groupText.setText(HighLightUtils.highlight(departmentSearchBean.getName(),
                    departmentSearchBean.getStart(), departmentSearchBean.getEnd()));

            SearchBean positionSearchBean = bean.getPositionSearchBean();
            holder.positionText.setText(HighLightUtils.highlight(positionSearchBean.getName(),
                    positionSearchBean.getStart(), positionSearchBean.getEnd()));
        } else if (searchType == 1) {
            SearchBean nameSearchBean = bean.getNameSearchBean();
            holder.nameText.setText(HighLightUtils.highlight(bean.name, nameSearchBean.getStart(),
                    nameSearchBean.getEnd()));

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

        return convertView;
    }

    private final class CorpaddressViewHolder {
        public TextView headFont;
        public TextView nameText;
        public TextView longNumberText;
        public TextView groupText;
        public TextView positionText;
    }

    /**
     * Walks the text from its end and returns the first character GetPingYin.isHanzi accepts,
     * which is the last such character in the string. Null, empty or non-Chinese text gives an
     * empty string, leaving the head label blank.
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
