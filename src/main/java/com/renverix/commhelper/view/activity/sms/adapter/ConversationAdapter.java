/*
 * Feeds a list of conversation rows: getView inflates or recycles a row, caches its child views in
 * the shared holder field, then fills name, preview, date, time, counters and avatar from the
 * ConversationInfo at that position. The shown name is rewritten for non-SMS numbers and for some
 * service-number prefixes, using ContactManager2 to turn a trailing number into a contact name.
 * bindAvatar reads the holder field that getView has just set, so it is only valid inside getView.
 * The list is held by reference, and markAllRead edits its items in place.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;

/**
 * 短彩共存-自定义列表适配器
 */

public final class ConversationAdapter extends BaseAdapter  {

	private ArrayList<ConversationInfo>conversations;
	private Context context;
	/**
	 * Holder of the row being bound right now; reassigned on each getView call and read by
	 * bindAvatar.
	 */
	private ConversationViewHolder holder;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	public ConversationAdapter(Context context,ArrayList<ConversationInfo>conversations){
		this.context = context;
		this.conversations = conversations;
		// Loading, empty-URI and failed loads all show the same head image; bitmaps are cached in
		// memory and on disk and drawn with a corner radius of 10.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage)
				.showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	@Override
	public int getCount() {
		return conversations != null? conversations.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//Optimizing the ListView
		ConversationInfo conversationInfo = conversations.get(position);
		// A null convertView means no recycled row, so children are looked up once and stored as
		// the view tag; recycled rows skip findViewById.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.linkman_msg_mainlist_item, null);
			holder = new ConversationViewHolder();
			holder.avatar = (ImageView)convertView.findViewById(R.id.linkman_msg_mainlist_item_imgId);
			holder.initial = (TextView)convertView.findViewById(R.id.linkman_msg_head_font);
			holder.name = (TextView)convertView.findViewById(R.id.linkman_msg_mainlist_item_linkman);
			holder.content = (TextView)convertView.findViewById(R.id.linkman_msg_mainlist_item_content);
			holder.date = (TextView)convertView.findViewById(R.id.linkman_msg_mainlist_item_date);
			holder.time = (TextView)convertView.findViewById(R.id.linkman_msg_mainlist_item_time);
			holder.unreadBadge = (TextView)convertView.findViewById(R.id.linkman_msg_mainlist_item_count);
			holder.totalCount = (TextView)convertView.findViewById(R.id.linkman_msg_mainlist_item_allcount);
			View attachment = convertView.findViewById(R.id.image_attachment_view_portrait);
			// When the attachment view is not yet in the hierarchy, inflating the stub creates it,
			// and the holder keeps whichever view was found.
			if (attachment == null) {
				//TODO: Is the ViewStub already inflated?
				ViewStub attachmentStub = (ViewStub)convertView.findViewById(R.id.has_image_attachment_stub);
				attachment = attachmentStub.inflate();
			}
			holder.attachmentView = attachment;
			holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_lmmi);

			convertView.setTag(holder);
		}else{
			holder = (ConversationViewHolder) convertView.getTag();
		}

		// Resets what a recycled row may still show from its previous item: the square background
		// and the attachment marker.
		holder.avatar.setBackgroundResource(R.drawable.square);
		holder.attachmentView.setVisibility(View.INVISIBLE);
			// Name
			String name = conversationInfo.getDisplayName();
			String phone=SmsUtil.getPhone(conversationInfo.getPhoneList());
			// A number that StringOperate does not accept as an SMS number is labelled with the
			// push-message string instead of the display name.
			if(!StringOperate.isSmsNumber(phone)){
		    	name=CommonUtil.getTextResIdToStr(context, R.string.sms_push_message);
		    }
			if(!conversationInfo.isMulti()){
		    	// A single-contact conversation whose number starts with 12520 keeps its display
		    	// name but gets a label prefix, shown as label + "-" + name.
		    	if (phone.startsWith("12520")) {
					name=CommonUtil.getTextResIdToStr(context,R.string.sms_prinofen)+"-"+conversationInfo.getDisplayName();
				}
		    }

			// For a single-contact number that starts with 10658213 and is longer than 9
			// characters, the first 9 characters pick a label and the rest is looked up as a
			// contact. For example, 1065821321234 gives prefix 106582132 and number 1234, shown as
			// the et_multi2 label + "-" + the contact name for 1234, or label-1234 when no contact
			// matches.
			if(!conversationInfo.isMulti() && phone.startsWith("10658213") && phone.length()>9){
				String number=phone.substring(9, phone.length());
				if (!StringOperate.isEmpty(number)) {
					ContactManager2 ct = ContactManager2.getInstance();
					// A miss reloads all contacts before the map is checked again, so a contact
					// added since the last load can still match.
					if(ContactManager2.getInstance().getContact(number)==null){
						ct.loadContacts();
					}
					if(ContactManager2.getInstance().getContactMap().containsKey(number)){
						name = ContactManager2.getInstance().getContactMap().get(number).getName();
					}else{
						name = number;
					}
					String prent=phone.substring(0,9);
					if(prent.equals("106582131")){
						name=CommonUtil.getTextResIdToStr(context,R.string.et_multi1)+"-"+name;
					}if(prent.equals("106582132")){
						name=CommonUtil.getTextResIdToStr(context,R.string.et_multi2)+"-"+name;
					}if(prent.equals("106582133")){
						name=CommonUtil.getTextResIdToStr(context,R.string.et_multi3)+"-"+name;
					}
				}
			}
			holder.name.setText(name);

			// Content
			holder.content.setText(conversationInfo.getSmsContent());
			// Date
			holder.date.setText(CommonUtil.formatMonthStampString(conversationInfo.getSmsDate()));
			// Time
			holder.time.setText(CommonUtil.formatDayTimeStampString(conversationInfo.getSmsDate()));

			holder.unreadBadge.setText(String.valueOf(conversationInfo.getUnreadCount()));
			holder.totalCount.setText("("+conversationInfo.getCount()+")");
			// Unread count
			if (!conversationInfo.isRead() && conversationInfo.getUnreadCount() > 0) {
				holder.unreadBadge.setVisibility(View.VISIBLE);
			} else {
				holder.unreadBadge.setVisibility(View.GONE);
			}

			// Avatar view
			if(!conversationInfo.isMulti()){
					// Only a conversation with exactly one linked contact passes that contact, so
					// its photo can be used; otherwise bindAvatar works from the name alone.
					bindAvatar(name,conversationInfo.getLinkManCount() == 1 ? conversationInfo.getLinkManList().get(0) : null);
			}else{
				holder.initial.setVisibility(View.GONE);
				// Cancelling the pending load stops an image requested for this row's previous
				// item from landing on the group icon.
				imageLoader.cancelDisplayTask(holder.avatar);
				holder.avatar.setImageResource(R.drawable.multi_headimage_white);
			}

			//set item layout width
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)holder.itemLayout.getLayoutParams();
			LinearLayout.LayoutParams nameParams=(LinearLayout.LayoutParams)holder.name.getLayoutParams();
			// Narrows the name by 5 px per character of the total-count text: "(12)" has 4
			// characters, so 20 is taken off the item layout's width.
			nameParams.width=params.width-holder.totalCount.getText().toString().length()*5;
			holder.name.setLayoutParams(nameParams);

			holder.unreadBadge.setVisibility(View.GONE);
			holder.totalCount.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Shows the contact's photo when it has a photo id above 0. Otherwise it draws the last
	 * Chinese character of the name over the square background, or the default head image when the
	 * name has none; for example, "Li 明" shows 明. The photo URI is built from the contact id, not
	 * the photo id, under the Contacts content URI.
	 */
	private void bindAvatar(String name, ContactBean lm) {
		if (lm != null && lm.getPhotoId() > 0) {
			holder.initial.setVisibility(View.GONE);
			imageLoader.displayImage(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, lm.getId()).toString(),holder.avatar, displayOptions);
			holder.avatar.setBackgroundDrawable(null);
		} else {
			// Cancel first so a photo still loading for a previous item cannot cover the text
			// avatar.
			imageLoader.cancelDisplayTask(holder.avatar);

			// 取名字中最后一个汉字作为头像文字
			boolean first = false;
			if (name != null) {
				for (int i = name.length() - 1; i >= 0; i--) {
					char c = name.charAt(i);
					if (GetPingYin.isHanzi(c)) {
						holder.initial.setText(String.valueOf(c));
						first = true;
						break;
					}
				}
			}

			holder.avatar.setBackgroundResource(R.drawable.square);
			if (!first) {
				holder.initial.setVisibility(View.GONE);
				holder.initial.setText(null);
				holder.avatar.setImageResource(R.drawable.headimage);
			} else {
				// Clearing the bitmap lets the initial text show over the plain square background.
				holder.avatar.setImageBitmap(null);
				holder.initial.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Child views of one row, stored as that row's tag.
	 */
	private final class ConversationViewHolder {
		TextView name;
		TextView date;
		TextView time;
		TextView content;
		TextView unreadBadge;
		TextView initial;
		TextView totalCount;
		ImageView avatar;
		View attachmentView;
		LinearLayout itemLayout;
	}

	
	public ArrayList<ConversationInfo> getConversations() {
		return conversations;
	}

	/**
	 * Rows show an unread badge only when the count is above 0, so zeroing the counts clears it
	 * even though isRead is left unchanged; errors are only printed.
	 */
	public void markAllRead() {
		try {
			if (conversations != null) {
				for (ConversationInfo conversationInfo: conversations) {
					conversationInfo.setUnreadCount(0);
				}
				notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Swaps the backing list without redrawing; call notifyDataSetChanged afterwards.
	 */
	public void setConversations(ArrayList<ConversationInfo> conversations) {
		this.conversations = conversations;
	}
}
