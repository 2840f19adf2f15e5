/*
 * Feeds an expandable contacts list in which each group row is one ContactBean, and only contacts
 * with two or more numbers expose those numbers as child rows. Rows are built on recycled views
 * through a ViewHolder, and the current search keyword drives red highlighting of names (from a
 * range stored in the contact) and of numbers (by regex). Group and child positions, or a TAG_*
 * marker on group rows, are stored as keyed tags on the print and ringtone views. The shared click
 * and long-click listener objects read these tags to find the contact and number, then forward
 * them to the ContactActionListener given to setListener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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

import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：通讯录适配器
 */

public final class ContactsAdapter extends BaseExpandableListAdapter {
    
    /**
     * These markers are stored under the R.id.dir_number tag of a group row's print and ringtone
     * views in place of a child index. PrintClickListener and RingtoneClickListener treat -1 as
     * "use the contact's first number".
     */
    public static int TAG_SINGLE=-1;// 只有一个号码
    public static int TAG_MULTIPLE=-2;// 有多个号码
    public static int TAG_EMPTY=-3;// 没有号码
    
	/**
	 * This is the adapter's own copy of the list passed to setContacts. Group positions index
	 * straight into it.
	 */
	private Vector<ContactBean> contacts = new Vector<ContactBean>();
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Set through setKeyword and read on every bind. While it is null, no number is highlighted;
     * name highlighting also needs a non-blank value.
     */
    private String keyword = null;// 搜索的关键字
    /**
     * Created lazily by applyHighlight, then reused as the single red span object for every
     * highlighted row.
     */
    private CharacterStyle highlightSpan = null;
	/** 图片显示设定 */
    private DisplayImageOptions displayOptions;
    
    /**
     * Contacts are copied before the inflater exists. This order works because setContacts only
     * notifies observers, and views are inflated later in getGroupView and getChildView.
     */
    public ContactsAdapter(Context context, List<ContactBean> contacts) {
        this.context = context;
        setContacts(contacts);
        this.inflater = LayoutInflater.from(context);
        // Avatars are never cached in memory or on disk. The default head image is shown while
        // loading, for an empty URI and on failure, and RoundedBitmapDisplayer(10) rounds the
        // corners with a radius of 10 pixels.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.headimage)
                .showImageForEmptyUri(R.drawable.headimage)
                .showImageOnFail(R.drawable.headimage)
                .cacheInMemory(false).cacheOnDisk(false)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
                .build();

    }
    
    /**
     * Replaces the whole data set. A null or empty list leaves zero groups, and observers are
     * notified in every case so the list redraws.
     */
    public final void setContacts(List<ContactBean> contacts) {
        this.contacts.clear();
        if (contacts != null && contacts.size() > 0) {
            this.contacts.addAll(contacts);
        }
        notifyDataSetChanged();
    }

	/**
	 * 设置搜索的关键字
	 */
    public final void setKeyword(String keyword) {
        // The stored value is used both as a literal in indexOf and as a regex compiled in
        // highlight. This method does not notify observers, so rows show the new keyword only when
        // they are next bound.
        this.keyword = CommonUtil.escapeStar(keyword);
    }
    
    /**
     * Colours the first regex match of the keyword in value and returns the spanned text; keyword
     * must be non-null. For example, keyword "+86" on "+8613800000000" compiles "86", which
     * matches at 1..3, and offset 1 stretches the span to 0..3.
     */
    private SpannableStringBuilder highlight(String value) {
        int offset = 0;
        SpannableStringBuilder sBuilder = new SpannableStringBuilder(value);
        String regex = keyword;
        // Every '+' is removed from the pattern, and the coloured span is stretched one character
        // before the match start to cover the '+'.
        if (keyword.startsWith("+")) {
            regex = keyword.replaceAll("\\+", "");
            offset = 1;
        }
        Pattern sPattern = Pattern.compile(regex);
        Matcher mMatcher = sPattern.matcher(value);
        if (mMatcher.find()) {
            // Math.max stops the start from going below 0 when the match already begins at index
            // 0, since setSpan rejects a negative start.
            applyHighlight(sBuilder, Math.max(0, mMatcher.start() - offset), mMatcher.end());
        }
        return sBuilder;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text inserted at either edge
     * of the range.
     */
    private void applyHighlight(SpannableStringBuilder sBuilder, int start, int end) {
        if (highlightSpan == null)
            highlightSpan = new ForegroundColorSpan(Color.RED);

        sBuilder.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }
    
    @Override
    public final Object getGroup(int groupPosition) {
        return getContact(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        ContactBean contact = getContact(groupPosition);
        List<PhoneInner> phones = contact.getPhones();
        return phones.size() > childPosition ? phones.get(childPosition) : null;
    }
    
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        ContactBean contact = getContact(groupPosition);
        int size = contact.getPhones().size();
        if (size <= 1) {
            return 0;

        }
        return size;
    }
  
	/**
	 * Binds one number of a multi-number contact. Tags and listeners are set again on every bind
	 * because convertView may be a recycled row that held another number.
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.child_rows, parent, false);
			holder.typeView = (TextView) convertView.findViewById(R.id.type_name);
			holder.numberView = (TextView) convertView.findViewById(R.id.dir_number);
			holder.printingView = (TextView) convertView.findViewById(R.id.printing);
			holder.ringtoneView = (TextView) convertView.findViewById(R.id.ringtone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		PhoneInner phone = (PhoneInner) getChild(groupPosition, childPosition);
        if (phone != null) {
            // The print and ringtone badges appear only when their flag equals 1; any other value
            // hides them.
            holder.printingView.setVisibility(1 == phone.getPrinting() ? View.VISIBLE : View.GONE);
            holder.ringtoneView.setVisibility(1 == phone.getRingtone() ? View.VISIBLE : View.GONE);
            holder.typeView.setText(phone.getNumberType());
            String value = phone.getMultiNumber();
            // The literal indexOf check gates highlight, so a number without the keyword never
            // reaches the regex.
            if (keyword != null && -1 != value.indexOf(keyword))
                holder.numberView.setText(highlight(value));
            else
                holder.numberView.setText(value);

            
            // The click listeners read these tags back: the group position under R.id.printing or
            // R.id.ringtone, and the child index under R.id.dir_number. A child index is never -1,
            // so the listeners fetch this exact number through getChild.
            holder.printingView.setTag(R.id.printing, groupPosition);
            holder.printingView.setTag(R.id.dir_number, childPosition);
            holder.ringtoneView.setTag(R.id.ringtone, groupPosition);
            holder.ringtoneView.setTag(R.id.dir_number,  childPosition);
            holder.printingView.setOnClickListener(printClickListener);
            holder.ringtoneView.setOnClickListener(ringtoneClickListener);
            
            // A child holder has no groupRow, so ItemLongClickListener leaves the group position
            // at -1 and does not call onItemLongClick for child rows.
            convertView.setOnLongClickListener(longClickListener);
		}
		return convertView;
	}
	
    /**
     * Binds one contact row, reusing the views of a recycled convertView through its ViewHolder.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.group_row_main, parent, false);
            holder.groupRow = convertView.findViewById(R.id.contact_group_row);
            holder.groupView = (TextView) convertView.findViewById(R.id.contact_group);
            holder.nameView = (TextView) convertView.findViewById(R.id.dir_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.dir_address);
            holder.numberView = (TextView) convertView.findViewById(R.id.dir_number);
            holder.headView = (ImageView) convertView.findViewById(R.id.dir_head);
            holder.headFontView = (TextView) convertView.findViewById(R.id.dir_head_font);
            holder.printingView = (TextView) convertView.findViewById(R.id.printing);
            holder.ringtoneView = (TextView) convertView.findViewById(R.id.ringtone);
            holder.moreView = (ImageView) convertView.findViewById(R.id.dir_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactBean contact = getContact(groupPosition);
        if (contact != null) {
            String name = contact.getName();
            SpannableStringBuilder sBuilder = null;
            if (name != null && name.trim().length() > 0) {
                int start = contact.getStart();
                int end = contact.getEnd();
                // The highlight range comes from the ContactBean, not from matching here. A -1
                // bound, or an end not greater than start, leaves the name plain.
                if (-1 != start && -1 != end && end > start) {
                    sBuilder = new SpannableStringBuilder(name);
                    applyHighlight(sBuilder, start, end);
                }
                
            }
            // Without a non-blank keyword, the stored range is ignored and the plain name is
            // shown.
            if (keyword != null && keyword.trim().length() > 0 && sBuilder != null)
                holder.nameView.setText(sBuilder);
            else
                holder.nameView.setText(contact.getName());

            // Header rows show groupContent above the contact. Other rows hide the header view so
            // that text from a recycled header row does not linger.
            holder.groupView.setVisibility(contact.isHeadman ? View.VISIBLE : View.GONE);
            if (contact.isHeadman) {
                holder.groupView.setText(contact.groupContent);
            }
            // 绑定头像
            bindHead(holder, contact);
            // 绑定号码
            List<PhoneInner> phones = contact.getPhones();
            if (phones != null) {
                int size = phones.size();
                // With exactly one number, the group row shows it along with its badges and its
                // region. The TAG_SINGLE marker makes the click listeners pick phones.get(0).
                if (size == 1) {
                    PhoneInner phone = phones.get(0);
                    holder.moreView.setVisibility(View.GONE);
                    holder.printingView.setVisibility(1 == phone.getPrinting() ? View.VISIBLE : View.GONE);
                    holder.ringtoneView.setVisibility(1 == phone.getRingtone() ? View.VISIBLE : View.GONE);
                    String multiNumber = phone.getMultiNumber();
                    if (keyword != null && -1 != multiNumber.indexOf(keyword))
                        holder.numberView.setText(highlight(multiNumber));
                    else {
                        holder.printingView.setTag(R.id.printing, groupPosition);
                        holder.numberView.setText(multiNumber);
                    }
                    // 绑定地区
                    String tel = StringOperate.getNumerToPhone(multiNumber);
                    CallerInfo callerInfo = PhoneNumberQuery.queryCallerInfo(tel);
                    holder.addressView.setText(callerInfo != null ? callerInfo.getStrLocation() : "");
                    
                    holder.printingView.setTag(R.id.dir_number, TAG_SINGLE);
                    holder.ringtoneView.setTag(R.id.ringtone, groupPosition);
                    holder.ringtoneView.setTag(R.id.dir_number, TAG_SINGLE);
                    holder.printingView.setOnClickListener(printClickListener);
                    holder.ringtoneView.setOnClickListener(ringtoneClickListener);
                } else if (size > 1) {
                    holder.printingView.setTag(R.id.printing, groupPosition);
                    holder.addressView.setText("");// 地区显示为空
                    holder.printingView.setTag(R.id.dir_number, TAG_MULTIPLE);
                    holder.numberView.setText("共有" + size + "个号码");
                    holder.printingView.setVisibility(View.GONE);
                    holder.ringtoneView.setVisibility(View.GONE);
                } else {
                    holder.numberView.setText("");
                    holder.addressView.setText("");
                    holder.printingView.setVisibility(View.GONE);
                    holder.ringtoneView.setVisibility(View.GONE);
                    holder.printingView.setTag(R.id.printing, groupPosition);
                    holder.printingView.setTag(R.id.dir_number, TAG_EMPTY);
                }
                // GroupClickListener and ItemLongClickListener both read this tag back as the
                // group position.
                holder.groupRow.setTag(R.id.contact_group_row, groupPosition);
                holder.groupRow.setOnClickListener(groupClickListener);
            } else {
                holder.numberView.setText("");
                holder.printingView.setVisibility(View.GONE);
                holder.ringtoneView.setVisibility(View.GONE);
                holder.moreView.setVisibility(View.GONE);
            }
            
            convertView.setOnLongClickListener(longClickListener);
        }
        return convertView;
    }
    
	/**
	 * Indexes straight into the copied list; a position outside 0..size-1 throws instead of
	 * returning null.
	 */
	private ContactBean getContact(int groupPosition) {
		return contacts.get(groupPosition);
	}
	
    /**
     * Shows the contact photo when a photo id exists. Otherwise it shows a text avatar from the
     * last character of the name that GetPingYin.isHanzi accepts, scanning leftward from the end.
     */
    private void bindHead(ViewHolder holder, final ContactBean contact) {
        if (contact.getPhotoId() > 0) {
            holder.headFontView.setVisibility(View.GONE);

            // The photo is requested by the contact's content URI, built from getId rather than
            // from the photo id. RoundedImageListener then replaces the loaded bitmap with a
            // rounded copy.
            imageLoader.displayImage(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId()).toString(), holder.headView, displayOptions, new RoundedImageListener(this));
            holder.headView.setBackgroundDrawable(null);
        } else {
            // Cancelling stops a photo load still running for a previous contact on this recycled
            // view from overwriting the text avatar.
            imageLoader.cancelDisplayTask(holder.headView);
            holder.headView.setBackgroundResource(R.drawable.square);
            String name = contact.getName();
            boolean isChinese = false;
            if (name != null) {
                // 从名字末尾找第一个汉字作为头像文字
                int index = name.length() - 1;
                while (index >= 0) {
                    char ch = name.charAt(index);
                    isChinese = GetPingYin.isHanzi(ch);
                    if (isChinese) {
                        holder.headFontView.setText(String.valueOf(ch));
                        break;
                    }
                    index--;
                }
            }
            // When the name is null or no character passes the check, the text is cleared and the
            // default head image is shown instead.
            if (!isChinese) {
                holder.headFontView.setVisibility(View.GONE);
                holder.headFontView.setText(null);
                holder.headView.setImageResource(R.drawable.headimage);
            } else {
                holder.headFontView.setVisibility(View.VISIBLE);
                // Clearing the bitmap lets the square background show behind the avatar text.
                holder.headView.setImageBitmap(null);
            }
        }
    }

	@Override
	public final int getGroupCount() {
		return contacts.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
	
	@Override
	public final boolean hasStableIds() {
		// Ids here are positions (see getGroupId and getChildId), so they follow the row position,
		// not the contact.
		return true;
	}
	
	/**
	 * One listener instance serves every row; the clicked view's own tags tell it which contact
	 * was tapped.
	 */
	OnClickListener groupClickListener = new GroupClickListener(this);
	
	OnClickListener printClickListener = new PrintClickListener(this);
	
	OnClickListener ringtoneClickListener = new RingtoneClickListener(this);
	
	/**
	 * Group and child rows share this holder. A child holder fills only typeView, numberView,
	 * printingView and ringtoneView, leaving groupRow null, and ItemLongClickListener relies on
	 * that to tell the two row kinds apart.
	 */
	public final class ViewHolder {
		View groupRow;
		TextView groupView;
		TextView nameView;
		TextView addressView;
		TextView typeView;
		TextView numberView;
		ImageView headView;
		TextView headFontView;
		TextView printingView;
		TextView ringtoneView;
		ImageView moreView;
	}

	/**
	 * Null until setListener is called. GroupClickListener, MoreClickListener, PrintClickListener
	 * and RingtoneClickListener all do nothing while it is null.
	 */
	ContactActionListener listener;
	OnLongClickListener longClickListener = new ItemLongClickListener(this);
    public final void setListener(ContactActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Callbacks raised by the row listeners. Clicks and long-clicks pass positions, the print and
	 * ringtone actions pass the converted phone number, and the more action passes the tapped
	 * view.
	 */
	public interface ContactActionListener {
		public void onItemLongClick(int group,int position);
		public void onGroupClick(int position);
		public void onMoreClick(View view);
		public void onPrintNumber(String tel);
		public void onRingtoneNumber(String tel);
	}
	
	  OnClickListener moreClickListener = new MoreClickListener(this);
}
