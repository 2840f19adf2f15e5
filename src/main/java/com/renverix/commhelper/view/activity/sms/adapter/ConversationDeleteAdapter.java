package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renverix.commhelper.view.activity.sms.SmsConversationDeleteActivity;

import java.util.ArrayList;

/**
 * 会话删除列表适配器
 */
public final class ConversationDeleteAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call. loadAvatar reads this field, so it acts on the row bound
	 * most recently and must only be called after getView has set it.
	 */
	private ConversationDeleteViewHolder viewHolder;
	private Context context;
	private ArrayList<ConversationInfo> conversations;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	private Boolean enabledFlag = false;
	private int currentPosition = -1;

	private Drawable selectedBackground = null;
	private Drawable normalBackground = null;

	public ConversationDeleteAdapter(Context context,
			ArrayList<ConversationInfo> conversations) {
		this.context = context;
		this.conversations = conversations;
		selectedBackground = context.getResources().getDrawable(
				R.drawable.sms_sel_current);
		normalBackground = context.getResources().getDrawable(R.drawable.white);
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list, but getItem and getView still assume the list is not
		// null.
		return conversations == null ? 0 : conversations.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ConversationInfo info = conversations.get(position);
		final View view;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.sms_conversation_delete_item, null);
			viewHolder = new ConversationDeleteViewHolder();
			viewHolder.avatar = (ImageView) view
					.findViewById(R.id.linkman_msg_mainlist_item_imgId);
			viewHolder.firstCharView = (TextView) view
					.findViewById(R.id.linkman_msg_head_font);
			viewHolder.nameView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_linkman);
			viewHolder.contentView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_content);
			viewHolder.countView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_count);
			viewHolder.allCountView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_allcount);
			viewHolder.containerLayout = (LinearLayout) view
					.findViewById(R.id.ll_lmmi);
			viewHolder.checkBox = (ImageView) view
					.findViewById(R.id.Usercheckbox);

			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ConversationDeleteViewHolder) view.getTag();
		}

		String name = info.getDisplayName();
		
		String fullNumber = SmsUtil.getPhone(info.getPhoneList());
		// The naming rules run in order, and each later match replaces the name set before it. The
		// prefix checks below still run for numbers that fail this test.
		if (!StringOperate.isSmsNumber(fullNumber)) {
			name = CommonUtil.getTextResIdToStr(context,
					R.string.sms_push_message);
		}
		// Builds on the raw display name, not the name set above, so this rule replaces any
		// push-message label.
		if (!info.isMulti() && fullNumber.startsWith("12520")) {
			name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
					context, R.string.sms_prinofen))).append("-")
					.append(info.getDisplayName()).toString();
		}
		// The prefix test uses eight digits but the split uses nine. The ninth digit picks the
		// label and the rest is the contact number, which the length check keeps non-empty. For
		// example, "106582132" followed by eleven digits gives those eleven digits as the contact
		// number and the et_multi2 label.
		if(!info.isMulti() && fullNumber.startsWith("10658213") && fullNumber.length() > 9){

			String contactPhone = fullNumber.substring(9, fullNumber.length());
			if(!StringOperate.isEmpty(contactPhone)){
				ContactManager2 conLoader = ContactManager2.getInstance();
				// Contacts are reloaded only when the number is not found, and then the map is
				// read directly. A number still absent after the reload is shown as the bare
				// number.
				if(ContactManager2.getInstance().findContact(contactPhone) == null){
					conLoader.loadContacts();
				}
				if(ContactManager2.getInstance().getContactMap().containsKey(contactPhone)){
					SmsContactInfo smsCon = ContactManager2.getInstance().getContactMap().get(contactPhone);
					name = smsCon.getName();
				}else{
					name = contactPhone;				
				}
				
				String pre = fullNumber.substring(0, 9);
				// A ninth digit other than 1, 2 or 3 leaves the name without a label.
				if (pre.equals("106582131")) {
					name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
							context, R.string.et_multi1))).append("-").append(name).toString();
				}
				if (pre.equals("106582132")) {
					name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
							context, R.string.et_multi2))).append("-").append(name).toString();
				}
				if (pre.equals("106582133")) {
					name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
							context, R.string.et_multi3))).append("-").append(name).toString();
				}
			}

		}        
		viewHolder.nameView.setText(name);

		String content = info.getSmsContent();

		viewHolder.contentView.setText(content);
		viewHolder.countView.setText(String.valueOf(info.getUnreadCount()));
		viewHolder.allCountView.setText("(" + info.getCount() + ")");
		// 添加是否已读的标识
		if (!info.isRead() && info.getUnreadCount() > 0) {
			viewHolder.countView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.countView.setVisibility(View.GONE);
		}

		// Selections are keyed by row position as a string, so they follow positions, not
		// conversations. Replacing the list keeps the same rows marked.
		currentPosition = position;
		if (SmsConversationDeleteActivity.selectedConversations
				.containsKey(currentPosition + "")) {
			viewHolder.checkBox
					.setBackgroundResource(R.drawable.common_list_checkbox_checked);
			// Keeps the bean's flag in step with the activity's map on every bind.
			info.setSelected(true);
			// 该行是否选中的标识
			view.setBackgroundDrawable(selectedBackground);
		} else {
			viewHolder.checkBox
					.setBackgroundResource(R.drawable.common_list_checkbox_normal);
			info.setSelected(false);
			// 该行是否选中的标识
			view.setBackgroundDrawable(normalBackground);
		}

		viewHolder.avatar.setBackgroundResource(R.drawable.square);
		
		if (!info.isMulti()) {
			// 加载Contact头像
			ContactBean contact = null;
			if (info.getLinkManCount() == 1
					&& info.getLinkManList().get(0) != null) {
				contact = info.getLinkManList().get(0);
			}
			
			loadAvatar(name, contact);
		} else {
			viewHolder.firstCharView.setVisibility(View.GONE);
			imageLoader.cancelDisplayTask(viewHolder.avatar);
			viewHolder.avatar.setImageResource(R.drawable.multi_headimage_white);
		}
		
		LinearLayout.LayoutParams lparm = (LinearLayout.LayoutParams)viewHolder.containerLayout.getLayoutParams();
		LinearLayout.LayoutParams lparm2 = (LinearLayout.LayoutParams)viewHolder.nameView.getLayoutParams();
		// Narrows the name by five pixels per character of the total label. For example, "(12)"
		// has four characters and takes 20 pixels off the container width.
		lparm2.width = lparm.width - viewHolder.allCountView.getText().toString().length()*5;
		viewHolder.nameView.setLayoutParams(lparm2);
			
		return view;
	}

	private void loadAvatar(String displayName, ContactBean contact) {
		// Only a contact with a stored photo gets a loaded image. Otherwise the avatar shows a
		// character or the default head image.
		if (contact != null && contact.getPhotoId() > 0) {
			viewHolder.firstCharView.setVisibility(View.GONE);
			Uri contactUri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, contact.getId());
			imageLoader.displayImage(contactUri.toString(), viewHolder.avatar,
					displayOptions);
			viewHolder.avatar.setBackgroundDrawable(null);

		} else {
			imageLoader.cancelDisplayTask(viewHolder.avatar);
			boolean fontFlag = false;
			int len = displayName != null ? displayName.length() : 0;
			// Scans from the end, so the last Chinese character of the name is shown. A null or
			// empty name finds none and gets the default head image.
			for (int i = len - 1; i >= 0; --i) {
				char chr = displayName.charAt(i);
				if (GetPingYin.isHanzi(chr)) {
					viewHolder.firstCharView.setText(String.valueOf(chr));
					fontFlag = true;
					viewHolder.firstCharView.setVisibility(View.VISIBLE);
					break;
				}
			}

			if (!fontFlag) {
				viewHolder.firstCharView.setText(null);
				viewHolder.avatar.setImageResource(R.drawable.headimage);
			} else {
				viewHolder.avatar.setImageBitmap(null);
			}
			// The character view is made visible in both cases, even when its text was cleared.
			viewHolder.firstCharView.setVisibility(View.VISIBLE);
		}
	}

	public void setConversations(ArrayList<ConversationInfo> conversations) {
		this.conversations = conversations;
		notifyDataSetChanged();
	}

	public void deleteSelected() {
		if (conversations != null) {
			for (int i = conversations.size() - 1; i >= 0; i--) {
				if (SmsConversationDeleteActivity.selectedConversations
						.containsValue(String.valueOf(conversations.get(i).getId()))) {
					conversations.remove(i);
				}
			}
			notifyDataSetChanged();
		}
	}

	public ArrayList<ConversationInfo> getConversations() {
		return this.conversations;
	}

	public void clearUnreadCounts() {
		try {
			// Refreshes only when a list exists. Any exception is printed and otherwise ignored.
			if (conversations != null) {
				for (ConversationInfo c : conversations) {
					c.setUnreadCount(0);
				}
				this.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the list without notifying the view, so the caller must call notifyDataSetChanged
	 * before the list lays out again.
	 */
	public void setConversationsQuietly(
			ArrayList<ConversationInfo> conversations) {
		this.conversations = conversations;
	}

	private final class ConversationDeleteViewHolder {
		ImageView avatar;
		TextView firstCharView;
		TextView nameView;
		TextView contentView;
		TextView countView;
		TextView allCountView;
		LinearLayout containerLayout;
		ImageView checkBox;
	}

}
