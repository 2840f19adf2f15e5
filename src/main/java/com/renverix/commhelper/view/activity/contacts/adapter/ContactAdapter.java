/*
 * Binds a list of ContactBean rows into the group_addcontact layout, showing each name and a
 * one-character avatar. getView reuses rows through ContactViewHolder. When keyword is non-blank
 * it turns red the character range the bean itself reports through getStart and getEnd; otherwise
 * it shows the plain name. The avatar shows the last character of the name that GetPingYin.isHanzi
 * accepts, or the headimage drawable when none does.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;

import java.util.List;

public final class ContactAdapter extends BaseAdapter{
	private LayoutInflater inflater;
    private List<ContactBean> contacts;
    private Context context;  
    
    /**
     * The caller's list is kept by reference, and getCount and getItem read it live, so a change
     * to that list shows after notifyDataSetChanged.
     */
    public ContactAdapter(Context context, List<ContactBean> contacts) {
        this.contacts = contacts;
        this.context = context;
        inflater=LayoutInflater.from(context); 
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
		return 0;
	}
	  /**
     * 针对联系人搜索 设置高亮文本
     */
    private String keyword;
    /**
     * One ForegroundColorSpan is created on first use and then set on every highlighted row.
     */
    private CharacterStyle span = null;
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        // Views are looked up once per inflated row and cached in the tag, so a recycled
        // convertView reuses its holder.
        if (convertView == null) {
        	holder = new ContactViewHolder();
            convertView = inflater.inflate(R.layout.group_addcontact, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.dir_name);
            holder.headImage = (ImageView) convertView.findViewById(R.id.dir_head);
            holder.headFont = (TextView) convertView.findViewById(R.id.dir_head_font);
            convertView.setTag(holder);
        } else {
            holder= (ContactViewHolder) convertView.getTag();
        }
        ContactBean contact=(ContactBean) getItem(position);
		if (contact != null) {
			// 部分字符高亮显示
			 SpannableStringBuilder highlightedValue=null;
			 String name = contact.getName();
				if (keyword != null && keyword.trim().length() > 0
						&& name != null && name.trim().length() > 0) {
					int start = contact.getStart();
					int end = contact.getEnd();
					 // The range must be set, with neither index -1, and must not be empty.
					 // keyword only decides whether highlighting runs; the range itself comes from
					 // the bean. For name "Wang Wei" with start 0 and end 4, "Wang" turns red.
					 // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge would not take the
					 // colour.
					 if (-1 != start && -1 != end && end > start) {
						 highlightedValue = new SpannableStringBuilder(name);
						 if (span == null) {
							 span = new ForegroundColorSpan(Color.RED);
	                        }
						 highlightedValue.setSpan(span, start, end,
	                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					 } 
					 
				}
			if (highlightedValue == null) {
				holder.nameText.setText(contact.getName());
			} else {
				holder.nameText.setText(highlightedValue);
			}
			String name2 = contact.getName();
			boolean bSetFont = false;
			if (name2 != null) {
				// Scans from the last index down, so the character shown is the last one isHanzi
				// accepts. A null or empty name leaves bSetFont false.
				for (int n = name2.length() - 1; n >= 0; --n) {
					char c = name2.charAt(n);
					if (GetPingYin.isHanzi(c)) {
						holder.headFont.setText(String.valueOf(c));
						bSetFont = true;
						break;
					}
				}
			}
			// Both branches set the visibility of both views because a recycled row may still show
			// the other avatar form.
			if (!bSetFont) {
				holder.headFont.setText(null);
				holder.headImage.setVisibility(View.VISIBLE);
				holder.headFont.setVisibility(View.GONE);
				holder.headImage.setImageResource(R.drawable.headimage);
			} else {
				holder.headImage.setVisibility(View.GONE);
				holder.headFont.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
	  public final void escapeKeyword() {
	        keyword = CommonUtil.escapeStar(keyword);
	    }
	
	public final class ContactViewHolder {
		TextView nameText;
		ImageView headImage;
		TextView headFont;
	}
}
