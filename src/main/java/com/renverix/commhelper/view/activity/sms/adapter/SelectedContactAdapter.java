/*
 * Adapter for the list of selected contacts. Checked state lives in the static checkedNumbers map,
 * keyed by phone number, so it is shared by every instance and survives rebuilding the list.
 * getView sets each checkbox, background and text colour from that map. It attaches a
 * ContactCheckListener that reports taps to the handler as message 10086 with the position.
 * reportCheckedCount posts message 0 with the count, and filterChecked keeps only contacts whose
 * number is in the map. When a keyword is set, matches are highlighted in red in the name or the
 * number.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信选择页面-已选择结论list的适配器
 */
public final class SelectedContactAdapter extends BaseAdapter {

    /**
     * 多选checkedbox
     */
    public static HashMap<String, Integer> checkedNumbers = new HashMap<String, Integer>();
    /**
     * 字号
     */
    public static int textSize = 14;
    /**
     * 选择的好友个数
     */
    public static int selectedCount = 0;
    /**
     * 控制值
     */
    private SelectedViewHolder holder;
    /**
     * 上文
     */
    private Context context;
    /**
     * 已选择结论list
     */
    private List<SmsContactInfo> contacts = new ArrayList<SmsContactInfo>();
    /**
     * 选择时候的背景
     */
    private Drawable selectedBackground = null;
    /**
     * 未被选择时的背景
     */
    private Drawable normalBackground = null;
    /**
     * 资源
     */
    private Resources resources = null;
    /**
     * 查询的关键字
     */
    private String keyword = null;
    /**
     * 高亮Span
     */
    private CharacterStyle highlightSpan = null;

    /**
     * 处理器
     */
    Handler handler;

    /**
     * 构造函数
     *
     * @param context 上文
     * @param handler 处理器
     */
    public SelectedContactAdapter(Context context, Handler handler) {
        // Both backgrounds are loaded once here and shared by all rows.
        this.context = context;
        this.handler = handler;
        selectedBackground = context.getResources().getDrawable(R.drawable.shape_sms_select_contact2);
        normalBackground = context.getResources().getDrawable(R.drawable.shape_sms_select_contact1);
        resources = context.getResources();
    }

    /**
     * 设置联系人信息
     *
     * @param result 联系人列表
     */
    public final void setContacts(List<SmsContactInfo> result) {
        // The contacts are copied into the adapter's own list, so later changes to the caller's
        // list have no effect. A null or empty result leaves the list empty.
        this.contacts.clear();
        if (result != null && result.size() > 0) {
            this.contacts.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return contacts.size();
    }

    @Override
    public final Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        // Each call reassigns the shared holder field, either from a new layout or from the
        // recycled row's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sms_selected_row, null);
            holder = new SelectedViewHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.sms_contact_item_name);
            holder.numberView = (TextView) convertView
                    .findViewById(R.id.sms_contact_item_number);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.sms_contact_item_ischeck);
            convertView.setTag(holder);
        } else {
            holder = (SelectedViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed, and the row is returned partly bound.
        try {
            holder.nameView.setText(contacts.get(position).getName());
            holder.numberView.setText(contacts.get(position).getNumber());
            holder.checkBox.setOnClickListener(null);
            holder.checkBox.setChecked(checkedNumbers.containsKey(contacts.get(position)
                    .getNumber()));
            // A new listener with this row's position replaces the one left from the row's earlier
            // use.
            holder.checkBox.setOnClickListener(new ContactCheckListener(this, position));

            // Checked rows get the selected background and white text; unchecked rows get the
            // normal background with black and simpleblack text.
            if (checkedNumbers.containsKey(contacts.get(position).getNumber())) {
                convertView.setBackgroundDrawable(selectedBackground);
                holder.nameView.setTextColor(resources.getColor(R.color.white));
                holder.numberView.setTextColor(resources.getColor(R.color.white));
            } else {
                convertView.setBackgroundDrawable(normalBackground);
                holder.nameView.setTextColor(resources.getColor(R.color.black));
                holder.numberView.setTextColor(resources.getColor(R.color.simpleblack));
            }
            // Without a keyword, the plain name and number set above stay as they are.
            if (keyword != null) {
                String name = contacts.get(position).getName();
                String number = contacts.get(position).getNumber();
                if (keyword != null) {
                    int start = contacts.get(position).getStart();
                    int end = contacts.get(position).getEnd();
                    // For example, start 0 and end 2 highlight the first two characters of the
                    // name. Any invalid range falls through to matching in the number.
                    if (start >= 0 && end >= 0 && end > start) {
                        // 表示姓名里面包含这个输入关键字
                        SpannableStringBuilder s1 = new SpannableStringBuilder(name);
                        applyHighlight(s1, start, end);
                        holder.nameView.setText(s1);
                        holder.numberView.setText(number);
                    } else {
                        if (name == null || name.length() == 0) {
                            holder.nameView.setText(number);
                        } else {
                            holder.nameView.setText(name);
                        }
                        // The substring test decides whether the number is highlighted. The span
                        // range comes from the first literal match of keyword.
                        if (-1 != number.indexOf(keyword)) {
                            // 电话号码里面包含这个输入关键字
                            TextView tview = holder.numberView;
                            SpannableStringBuilder sb = new SpannableStringBuilder(number);
                            Pattern ps = Pattern.compile(Pattern.quote(keyword));
                            Matcher ms = ps.matcher(number);
                            if (ms.find()) {
                                applyHighlight(sb, ms.start(), ms.end());
                            }
                            tview.setText(sb);
                        } else {
                            holder.numberView.setText(number);
                        }
                    }
                } else {
                    if (name == null || name.length() == 0) {
                        holder.nameView.setText(number);
                    } else {
                        holder.nameView.setText(name);
                    }
                    holder.numberView.setText(number);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 控制值
     */
    private final class SelectedViewHolder {
        /**
         * 名字
         */
        TextView nameView;
        /**
         * 号码
         */
        TextView numberView;
        /**
         * checkBox
         */
        CheckBox checkBox;
    }

    /**
     * 发送被选择的个数
     *
     * @return 被选择的个数
     */
    public final int reportCheckedCount() {
        // Posts message 0 with the count in arg1 and also returns the count, so callers get it
        // both directly and through the handler.
        int count = checkedNumbers.size();
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.arg1 = count;
        handler.sendMessage(msg);
        return count;
    }

    /**
     * 筛查被选择的结论
     *
     * @param result 全部结论
     * @return 被选择的结论
     */
    public static ArrayList<SmsContactInfo> filterChecked(ArrayList<SmsContactInfo> result) {
        ArrayList<SmsContactInfo> checked = new ArrayList<SmsContactInfo>();
        // Keeps the order of result, and keeps every entry whose number is checked, including
        // repeated numbers. A null result throws.
        for (int i = 0; i < result.size(); i++) {
            if (checkedNumbers.containsKey(result.get(i).getNumber())) {
                checked.add(result.get(i));
            }
        }
        return checked;
    }

    /**
     * 设置查询关键子
     *
     * @param keyword 关键字
     */
    public final void setKeyword(String keyword) {
        // The keyword is stored after CommonUtil.escapeStar, and getView quotes it so it is
        // matched as literal text. It takes effect on the next bind, because no refresh is
        // triggered here.
        this.keyword = CommonUtil.escapeStar(keyword);
    }

    /**
     * 高亮关键字
     *
     * @param sb    SpannableStringBuilder
     * @param start 开始位置
     * @param end   结束位置
     */
    private void applyHighlight(SpannableStringBuilder sb, int start, int end) {
        if (highlightSpan == null) {
            // Created on first use and reused for every highlighted row.
            highlightSpan = new ForegroundColorSpan(Color.RED);
        }
        sb.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
