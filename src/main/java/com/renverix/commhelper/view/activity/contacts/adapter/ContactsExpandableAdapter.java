/*
 * Backs an expandable list of contact groups: each group row shows a title and member count, and
 * each child row shows a contact's name, head image and phone details. getChildView stores the row
 * position as "group,child" strings in view tags. It also stores an Integer phone-count marker
 * (SINGLE_PHONE, MULTI_PHONE or NO_PHONE) under R.id.dir_number. Shared listener objects read
 * these tags back and call ContactActionListener. Data arrives through setGroups, which copies the
 * list and refreshes the view, and positions map straight to list indices.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.contact.ExpandGroupInfo;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactsExpandableAdapter extends BaseExpandableListAdapter {
   
    private Context context;
    /**
     * Package-private so the listener classes can read it; it may be null until setActionListener
     * is called.
     */
    ContactActionListener actionListener;
    //数据源
    private List<ExpandGroupInfo> groups = new ArrayList<ExpandGroupInfo>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;
    /**
     * When non-null, any number containing it gets its first match coloured by highlightKeyword.
     */
    private String keyword = null;
    /**
     * Built on the first highlight; after that, the same span instance is attached to every
     * highlighted number.
     */
    private CharacterStyle highlightSpan = null;
    private DisplayImageOptions imageOptions;

    /*View分区*/
    public static int SINGLE_PHONE = -1;
    /**
     * These markers go into printingView's dir_number tag and reach onChildLongClick as its type
     * argument.
     */
    public static int MULTI_PHONE = -2;
    public static int NO_PHONE = -3;
    /*View分区*/

    public ContactsExpandableAdapter(Context context, List<ExpandGroupInfo> dataList) {
        this.context = context;
        setGroups(dataList);
        this.inflater = LayoutInflater.from(context);
        // Photos are cached neither in memory nor on disk. headimage is shown while loading, for
        // an empty URI and on failure, and a RoundedBitmapDisplayer with radius 10 draws the
        // result.
        this.imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.headimage)
            .showImageForEmptyUri(R.drawable.headimage)
            .showImageOnFail(R.drawable.headimage)
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .displayer(new RoundedBitmapDisplayer(10))
            .build();
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list are
     * not seen; null or empty input leaves zero groups.
     */
    public final void setGroups(List<ExpandGroupInfo> dataList) {
        this.groups.clear();
        if (dataList != null && dataList.size() > 0) {
            this.groups.addAll(dataList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * One holder type serves both row kinds: group rows fill the first three fields, child rows
     * fill the rest, and the holder is the row's plain tag.
     */
    public final class ContactViewHolder {
        TextView groupName;
        TextView groupCount;
        ImageView expandIcon;
        View childRow;
        TextView nameView;
        TextView addressView;
        TextView numberView;
        TextView headFontView;
        ImageView headImage;
        ImageView moreImage;
        TextView printingView;
        TextView ringtoneView;
    }

    /**
     * Binds one contact: reuses the holder from convertView or inflates a child row, shows the
     * name, fills the number area by phone count, stores the position tags, then binds the head
     * image.
     */
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        if (convertView == null) {
            holder = new ContactViewHolder();
            convertView = inflater.inflate(R.layout.company_group_child_rows, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.addressView = (TextView) convertView.findViewById(R.id.dir_address);
            holder.headFontView = (TextView) convertView.findViewById(R.id.dir_head_font);
            holder.childRow = convertView.findViewById(R.id.contact_child_row);
            holder.headImage = (ImageView) convertView.findViewById(R.id.dir_head);
            holder.moreImage       = (ImageView) convertView.findViewById(R.id.dir_more);
            holder.numberView        = (TextView) convertView.findViewById(R.id.dir_number);
            holder.printingView      = (TextView) convertView.findViewById(R.id.printing);
            holder.ringtoneView     = (TextView) convertView.findViewById(R.id.ringtone);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        ContactBean contactBean = (ContactBean) getChild(groupPosition, childPosition);
        PhoneInner phoneInfo = null;
        // phoneInfo is set to the first phone only when ListUtils reports the list non-empty;
        // otherwise the number area is cleared further down.
        if (!ListUtils.isEmpty(contactBean.getPhones())) {
            phoneInfo = contactBean.getPhones().get(0);

            Log.e("nukllll", "isEmpty" + contactBean.getName());
        }
        else
        {

            Log.e("nukllll", "isnotEmpty" + contactBean.getName());
        }


        holder.nameView.setText(contactBean.getName());
        
        if(phoneInfo != null)
        {
            // A value of 1 shows the marker; any other value hides it.
            holder.printingView.setVisibility((1 == phoneInfo.getPrinting()) ? View.VISIBLE : View.GONE);
            holder.ringtoneView.setVisibility((1 == phoneInfo.getRingtone()) ? View.VISIBLE : View.GONE);
           
            String number = phoneInfo.getMultiNumber();
            // This test is a plain substring match, while highlightKeyword compiles the keyword as
            // a regex.
            if (keyword != null && -1 != number.indexOf(keyword))
            {
                holder.numberView.setText(highlightKeyword(number));
            }
            else
            {
                holder.numberView.setText(number);
            }
            // These tags let PrintClickListener2 and RingtoneClickListener2 find the contact
            // again; for example, group 1, child 4 is stored as "1,4".
            holder.printingView.setTag(R.id.printing, groupPosition + "," + childPosition);
            holder.ringtoneView.setTag(R.id.ringtone, groupPosition + "," + childPosition);
            
            holder.printingView.setOnClickListener(printClickListener);
            holder.ringtoneView.setOnClickListener(ringtoneClickListener);
            
            // Set on the whole row, whose plain tag is the holder that ChildLongClickListener
            // reads.
            convertView.setOnLongClickListener(longClickListener);
            
            List<PhoneInner> phoneInfos = contactBean.getPhones();
            if (phoneInfos != null)
            {
                int count = phoneInfos.size();
                // With exactly one phone, the number is shown again under the same highlight
                // rules, and its caller location is looked up for the address line.
                if (count == 1)
                {
                    PhoneInner info = phoneInfos.get(0);
                    holder.moreImage.setVisibility(View.GONE);
                    holder.printingView.setVisibility((1 == info.getPrinting()) ? View.VISIBLE : View.GONE);
                    holder.ringtoneView.setVisibility((1 == info.getRingtone()) ? View.VISIBLE : View.GONE);
                    
                    String number1 = info.getMultiNumber();
                    if (keyword != null && -1 != number1.indexOf(keyword))
                    {
                        holder.numberView.setText(highlightKeyword(number1));
                    }
                    else
                    {
                        holder.numberView.setText(number1);
                    }
                    String localCity = "";
                    // A null CallerInfo leaves the address empty.
                    final CallerInfo callerInfo = PhoneNumberQuery.queryCallerInfo(StringOperate.getNumerToPhone(number1));
                    if(callerInfo != null)
                    {
                            localCity = callerInfo.getStrLocation();
                    }
                    holder.addressView.setText(localCity);
                    // Both markers are tagged SINGLE_PHONE, though ChildLongClickListener reads
                    // only printingView's tag.
                    holder.printingView.setTag(R.id.dir_number, SINGLE_PHONE);
                    holder.ringtoneView.setTag(R.id.dir_number, SINGLE_PHONE);
                    
                    holder.printingView.setOnClickListener(printClickListener);
                    holder.ringtoneView.setOnClickListener(ringtoneClickListener);
                }
                else if (count > 1)
                {
                    // With several phones, the more icon and a count are shown (3 phones gives
                    // "共有3个号码") and both markers are hidden.
                    holder.moreImage.setVisibility(View.VISIBLE);
                    holder.printingView.setTag(R.id.dir_number, MULTI_PHONE);
                    holder.numberView.setText("共有" + count + "个号码");
                    holder.addressView.setText("");
                    holder.printingView.setVisibility(View.GONE);
                    holder.ringtoneView.setVisibility(View.GONE);
                }
                else
                {
                    holder.numberView.setText("");
                    holder.addressView.setText("");
                    holder.printingView.setVisibility(View.GONE);
                    holder.ringtoneView.setVisibility(View.GONE);
                    
                    holder.printingView.setTag(R.id.dir_number, NO_PHONE);
                }
            }
            else {
                holder.numberView.setText("");
                holder.printingView.setVisibility(View.GONE);
                holder.ringtoneView.setVisibility(View.GONE);
                holder.moreImage.setVisibility(View.GONE);
            }

        }
        else
        {
            // With no first phone, number and address are cleared, both markers hidden and the row
            // tagged NO_PHONE.
            holder.numberView.setText("");
            holder.addressView.setText("");
            holder.printingView.setVisibility(View.GONE);
            holder.ringtoneView.setVisibility(View.GONE);
            holder.printingView.setTag(R.id.dir_number, NO_PHONE);
        }

        // Read back by ChildClickListener2 on tap and by ChildLongClickListener on long press.
        holder.childRow.setTag(R.id.contact_child_row, String.valueOf(groupPosition) + "," + String.valueOf(childPosition));
        holder.childRow.setOnClickListener(contactClickListener);
        
        this.bindHeadImage(holder, contactBean);

        return convertView;
    }

    /**
     * The keyword is compiled as a regex, so characters such as '.' or '(' act as regex syntax.
     * With a leading '+', every '+' is removed and a literal '+' is required before the rest.
     * For example, keyword "+86" on "+8613800" matches "+86" at 0..3, and the span is 0..3.
     * Only the first match is coloured.
     */
    private SpannableStringBuilder highlightKeyword(String text)
    {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        Pattern p1 = null;
        int pStart = 0;
        if (keyword.startsWith("+"))
        {
            p1 = Pattern.compile("\\+" + keyword.replaceAll("\\+", ""));
            pStart = 0;
        }
        else
        {
            p1 = Pattern.compile(keyword);
        }
        
        Matcher m1 = p1.matcher(text);
        if (m1.find())
        {
            int start = m1.start();
            int end = m1.end() + pStart;
            if (highlightSpan == null)
            {
                highlightSpan = new ForegroundColorSpan(Color.RED);
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match uncoloured.
            style.setSpan(highlightSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * Binds a group row from ExpandGroupInfo.groupInfo; for example, a count of 12 shows as "12人".
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        if (convertView == null) {
            holder = new ContactViewHolder();
            convertView = inflater.inflate(R.layout.expand_group_row, parent, false);
            holder.groupName = (TextView) convertView.findViewById(R.id.groupName);
            holder.groupCount = (TextView) convertView.findViewById(R.id.groupCount);
            holder.expandIcon = (ImageView) convertView.findViewById(R.id.expand);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        ExpandGroupInfo groupInfo = this.getGroupInfo(groupPosition);
        
        //根据传进来的分组信息设置分组名称和分组条目数目
        if (groupInfo != null) {
            holder.groupName.setText(groupInfo.groupInfo.getTitle());
            holder.groupCount.setText(groupInfo.groupInfo.getCount()+"人");
            holder.groupName.setText(groupInfo.groupInfo.getTitle());
        }

        return convertView;
    }
    
    /**
     * One instance of each listener serves every row; they locate the row from view tags, not from
     * captured state.
     */
    View.OnClickListener contactClickListener = new ChildClickListener2(this);
    View.OnClickListener printClickListener = new  PrintClickListener2(this);
    View.OnClickListener ringtoneClickListener = new RingtoneClickListener2(this);
    View.OnLongClickListener longClickListener = new ChildLongClickListener(this);
    
    View.OnClickListener noopClickListener = new  NoopClickListener(this);
    
    /**
     * With a photo id above 0, the photo is loaded through the image loader and the letter view is
     * hidden. Otherwise any pending load for this ImageView is cancelled before the fallback is
     * shown: a Hanzi character from the name, or the default head image.
     */
    private void bindHeadImage(ContactViewHolder holder, ContactBean contact) {

        if (contact.getPhotoId() > 0) {
            holder.headFontView.setVisibility(View.GONE);
            // The URI appends the contact id, not the photo id, to
            // ContactsContract.Contacts.CONTENT_URI.
            this.imageLoader.displayImage(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId()).toString(), holder.headImage, this.imageOptions, new RoundedImageLoadListener(this));
            // 消除背景
            holder.headImage.setBackgroundDrawable(null);
        } else {
            // 设置背景
            this.imageLoader.cancelDisplayTask(holder.headImage);
            holder.headImage.setBackgroundResource(R.drawable.square);
            boolean hasHead = false;
            if (contact.getName() != null) {
                // Scans from the end, so the last Hanzi character wins: "Tom李" shows 李.
                for (int i = contact.getName().length() - 1; i >= 0; i--) {
                    char ch = contact.getName().charAt(i);
                    if (GetPingYin.isHanzi(ch)) {
                        holder.headFontView.setText(String.valueOf(ch));
                        hasHead = true;
                        break;
                    }
                }
            }
            // With no Hanzi character or a null name, the letter view is hidden and the default
            // head image is shown.
            if (hasHead == false) {
                holder.headFontView.setVisibility(View.GONE);
                holder.headFontView.setText(null);
                holder.headImage.setImageResource(R.drawable.headimage);
            } else {
                holder.headFontView.setVisibility(View.VISIBLE);
                // 清除图片
                holder.headImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Positions index the lists directly, so an out-of-range position throws
     * IndexOutOfBoundsException from List.get.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        ExpandGroupInfo groupInfo = this.getGroupInfo(groupPosition);
        return groupInfo.contactBeans.get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false.
     */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        ExpandGroupInfo groupInfo = this.getGroupInfo(groupPosition);
        return groupInfo.contactBeans.size();
    }
    
    private ExpandGroupInfo getGroupInfo(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getGroupInfo(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {

        return groupPosition;
    }

    /**
     * Returning true lets child rows be selected and clicked in the ExpandableListView.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final boolean hasStableIds() {

        return false;
    }
    
    /**
     * A null listener is allowed; the tap listeners check for it before calling.
     */
    public final void setActionListener(ContactActionListener listener)
    {
        this.actionListener = listener;
    }
    
    /**
     * The type in onChildLongClick is the marker stored under dir_number, for example MULTI_PHONE
     * (-2) for a contact with several phones.
     */
    public interface ContactActionListener {
        void onChildClick(int group, int child);
        void onPrintClick(String number);
        void onRingtoneClick(String number);
        void onChildLongClick(int group, int child, int type);
        
    }

}
