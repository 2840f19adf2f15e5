/*
 * Backs a list of contact search results: setResults supplies the ContactSearchInfo rows,
 * setKeyword supplies the query, and getView builds each row with the matched part of the name or
 * number shown in red. setResults only swaps the list, so the caller must call
 * notifyDataSetChanged itself. The row whose index equals selectedPosition shows its expandMore
 * area, and clearSelection hides it again and redraws. Each bound row gets an ItemClickListener
 * fixed to its position; depending on the clicked view it dials, opens contact details, adds the
 * number to contacts or starts an SMS.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.multinumber.MultiDialog;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.contacts.ContactDetailsActivity;
import com.renverix.commhelper.view.activity.contacts.EdeskContactDetailsActivity;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过名称或电话进行查找联系人的适配器
 */
public final class ContactSearchAdapter extends BaseAdapter
{
    /** 联系人结果集 */
    private List<ContactSearchInfo> results = Collections.emptyList();
    
    /** 选中的项 */
    public int selectedPosition = -1;
    
    /** 带有高亮显示的 */
    private CharacterStyle highlightSpan = null;
    
    /** 布局 */
    private LayoutInflater inflater;
    
    /**
     * Used to start activities, show dialogs and record statistics from the click listeners.
     */
    private Context context;
    
    private SmsLoadCallback listener;
    
    /**
     * 关键字
     */
    private String keyword;
    
    public ContactSearchAdapter(Context context, SmsLoadCallback listener)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }
    
    /**
     * Keeps the given list as is. getCount and getView read it without a null check, so only
     * getResult tolerates a null list.
     */
    public final void setResults(List<ContactSearchInfo> rets)
    {
        results = rets;
    }
    
    @Override
    public final int getCount()
    {
        return results.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        // Always returns 0; row data is read through getResult instead.
        return 0;
    }
    
    /**
     * Returns null when the list is null or position is at or past its end, for example position 5
     * with 5 results. A negative position still reaches List.get.
     */
    public final ContactSearchInfo getResult(int position)
    {
        if (null == results || results.size() <= position)
        {
            return null;
        }
        return results.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public final View getView(final int position, View convertView,
            ViewGroup parent)
    {
        ContactSearchHolder holder = null;
        // Standard view recycling: a new row is inflated and its child views are cached in a
        // holder set as the tag, and a recycled row reuses that holder.
        if (convertView == null)
        {
            holder = new ContactSearchHolder();
            convertView = inflater.inflate(R.layout.child_row, parent, false);
            holder.root = convertView.findViewById(R.id.mySearchCallerLogRL);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.phoneButton = (ImageButton) convertView
                    .findViewById(R.id.phone);
            holder.expandMore = convertView.findViewById(R.id.expand_more);
            holder.addToContact = convertView.findViewById(R.id.addToContact);
            holder.contactDetails = convertView
                    .findViewById(R.id.contactDetails);
            holder.writeMessage = convertView.findViewById(R.id.writeMessage);
            
            convertView.setTag(holder);
        }
        else
        {
            holder = (ContactSearchHolder) convertView.getTag();
            
        }
        
        ContactSearchInfo result = results.get(position);
        
        String name = result.getName();
        String number = result.getNumber();
        
        // With no keyword the row is shown plainly in the else branch below, without any
        // highlight.
        if (null != keyword)
        {
        	// start and end come from the result and mark the matched range of the name. They are
        	// used only when both are non-negative and end > start; for example start 1 and end 3
        	// colour name characters 1 and 2.
        	int start = result.getStart();
        	int end = result.getEnd();
        	if(start >= 0 && end >= 0 && end > start){
        		SpannableStringBuilder ssb = new SpannableStringBuilder(name);
                highlight(ssb, start, end);
                holder.name.setText(ssb);
                holder.number.setText(number);
        	}else{
        		// Without a name match the name line shows the name, or the number when the name
        		// is null or empty.
        		if(null == name || name.length() == 0){
            		holder.name.setText(number);
            	}else{
            		holder.name.setText(name);
            	}
            	
            	// This is a plain substring test. The pattern below treats the keyword as a
            	// regular expression, so when find() fails the number is shown without colour.
            	if (null != number && -1 != number.indexOf(keyword))
                {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(
                            number);
                    
                    int offset = 0;
                    String s = keyword;
                    // All "+" signs are removed from the pattern, and one literal leading "+" is
                    // matched in their place.
                    if (s.startsWith("+"))
                    {
                        s = "\\+" + s.replaceAll("\\+", "");
                    }
                    
                    Pattern p = Pattern.compile(s);
                    Matcher m = p.matcher(number);
                    if (m.find())
                    {
                        // offset stays 0, so the coloured range is exactly the regex match. For
                        // keyword "+86" and number "+8613..." the pattern is \+86 and characters 0
                        // to 2 are coloured.
                        highlight(ssb, m.start(), m.end() + offset);
                    }
                    
                    holder.number.setText(ssb);
                }
                else
                {
                    holder.number.setText(number);
                }
        	}
            
        }
        else
        {
            // No keyword: name falls back to number the same way, and the number is never
            // coloured.
            if(null == name || name.length() == 0){
        		holder.name.setText(number);
        	}else{
        		holder.name.setText(name);
        	}
            holder.number.setText(number);
        }
        
        
        
        // 如果选中
        if (selectedPosition == position)
        {
            // Only one row, the one at selectedPosition, shows the expanded action area; -1
            // expands none.
            holder.expandMore.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.expandMore.setVisibility(View.GONE);
        }
        
        // A new listener is made on each bind so that it captures the position and the data of the
        // row as it is now.
        ItemClickListener listener = new ItemClickListener(position);
        holder.root.setOnClickListener(listener);
        holder.phoneButton.setOnClickListener(listener);
        // A null name marks an unsaved number, so only "add to contact" is offered. An empty but
        // non-null name takes the other branch, where details are shown only for a positive
        // contact id.
        if (result.getName() == null)
        {
            holder.addToContact.setOnClickListener(listener);
            holder.addToContact.setVisibility(View.VISIBLE);
            holder.contactDetails.setVisibility(View.GONE);
        }
        else
        {
            holder.contactDetails.setOnClickListener(listener);
            if (result.getId() > 0)
            {
                holder.contactDetails.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.contactDetails.setVisibility(View.GONE);
            }
            holder.addToContact.setVisibility(View.GONE);
        }
        
        holder.writeMessage.setOnClickListener(listener);
        
        // 设置电话图标
        ThemeUtils.setViewIcon(holder.phoneButton, "dia_new_phone");
        
        return convertView;
    }
    
    /** 清除选择  */
    public final void clearSelection()
    {
        int previousSelectedPosition = selectedPosition;
        selectedPosition = -1;
        
        // Resetting to -1 and redrawing all rows hides every expanded area.
        notifyDataSetChanged();
    }
    
    /** 设置关键字  */
    public final void setKeyword(String keyword)
    {
        // Stores the keyword after CommonUtil.escapeStar; getView searches for this stored form
        // and also compiles it as a pattern.
        this.keyword = CommonUtil.escapeStar(keyword);
    }
    
    /** 设置关键字高亮显示  */
    private void highlight(SpannableStringBuilder ssb, int start, int end)
    {
        // Created once and reused as the colour span for every highlighted row.
        if (null == highlightSpan)
        {
            highlightSpan = new ForegroundColorSpan(Color.RED);
        }
        
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking the red
        // colour.
        ssb.setSpan(highlightSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    
    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    final class ContactSearchHolder
    {
        public View root;
        
        public TextView name;
        
        public TextView number;
        
        public ImageButton phoneButton;
        
        public View expandMore;
        
        public View addToContact;
        
        public View writeMessage;
        
        public View contactDetails;
    }
    
    /**
     * One listener per bound row, shared by every clickable view in that row; onClick tells them
     * apart by view id.
     */
    final class ItemClickListener implements View.OnClickListener
    {
        int position = -1;
        
        String number;
        
        String name ;

        public ItemClickListener(int position)
        {
            this.position = position;
            // number and name are read when the row is bound, not when it is clicked.
            this.number = results.get(position).getNumber();
            name = results.get(position).getName();
        }
        
        @Override
        public final void onClick(View v)
        {
            // A tap on the row body dials the number. The phone button has the same case as
            // contactDetails, so it opens the details page instead.
            switch (v.getId())
            {
                case R.id.mySearchCallerLogRL:
                    
                    // When MultiDialog finds several numbers, the user picks one in its dialog and
                    // nothing is dialed here.
                    List<MultipNumber> multNums = MultiDialog.getMultData(
                            context, number, true);
                    
                    // 如果联系人有多个号码则弹出框,让用户自行选择
                    if (multNums.size() > 0)
                    {
                        MultiDialog.showMulitDialog(context, multNums);
                    }
                    else
                    {
                        // The check guards against the list shrinking since binding. The blank
                        // test reads the current entry, while the call uses the number captured at
                        // bind time.
                        if (position < results.size())
                        {
                            String num = results.get(position).getNumber();
                            if (num != null && num.trim().length() > 0)
                            {
                                // 使用系统拨号器拨打电话
                                Uri serial = Uri.parse("tel:" + number);
                                
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which needs the CALL_PHONE permission.
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL, serial);
                                
                                context.startActivity(intent);
                                
                                StatisiticUtil.functiontSatistics(context,
                                        "dial_contact_call");
                            }
                        }
                    }
                    break;
                case R.id.addToContact:
                    // Passes the number through SmsUtil.getAddContact before handing it to the
                    // add-contact flow.
                    CommonUtil.addExistContact(context,
                            SmsUtil.getAddContact(number));
                    
                    StatisiticUtil.functiontSatistics(context,
                            "dial_expand_new_contact");
                    
                    break;
                case R.id.contactDetails:
                case R.id.phone:
                    // A company-directory entry is passed whole to EdeskContactDetailsActivity.
                    // Any other entry is matched by id against ContactManager2's contact list.
                    ContactSearchInfo info = results.get(position);
                    if (info instanceof CorpaddressContactBean)
                    {
                        Intent intent = new Intent(context,EdeskContactDetailsActivity.class);
                        intent.putExtra("linkMan", info);
                        context.startActivity(intent);

                    }
                    else
                    {
                        if (info != null && info.getId() > 0)
                        {
                            List<ContactBean> contacts = ContactManager2
                                    .getInstance().getContacts();
                            // Linear scan with no early exit, so each contact whose id matches
                            // starts its own details activity. An id of 0 or less skips the
                            // lookup.
                            for (ContactBean person : contacts)
                            {
                                if (person.getId() == info.getId())
                                {
                                    Intent intent = new Intent(context,ContactDetailsActivity.class);
                                    intent.putExtra("linkMan", person);
                                    context.startActivity(intent);
                                    StatisiticUtil.functiontSatistics(context,
                                            "dial_expand_contact_detail");
                                }
                            }
                            break;
                        }
                    }
                    break;
                case R.id.writeMessage:
                    // The number is run through SmsUtil.getSmsPhoneNum, and the name captured at
                    // bind time goes with it.
                    SmsUtil.sendSms(SmsUtil.getSmsPhoneNum(number), name, context);
                    break;
                default:
                    break;
            }
        }
    }
}
