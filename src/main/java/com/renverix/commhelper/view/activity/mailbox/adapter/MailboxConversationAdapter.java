/*
 * List adapter for the mailbox bulk-delete screen. It renders each ConversationInfo as a row with
 * theme, sender name, content, date, time, attachment icon, checkbox and read or unread styling.
 * Selection is kept as a set of conversation ids. The activity's listeners change it through
 * toggleSelection, selectAll and clearSelection, and the delete thread reads it back with
 * getSelectedIds. Because selection is keyed by id rather than position, getView re-derives each
 * checkbox from the set on every bind, so recycled rows show the right state.
 */
package com.renverix.commhelper.view.activity.mailbox.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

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
import java.util.HashSet;
import java.util.Set;

public final class MailboxConversationAdapter extends BaseAdapter {

	  /**
	   * The backing list is held by reference; when it is null, getCount reports zero rows.
	   */
	  private ArrayList<ConversationInfo> conversations;
	  private Context context;
	  /**
	   * Ids of checked conversations; as a HashSet it ignores duplicates and has no defined
	   * iteration order.
	   */
	  public Set<Integer> selectedIds = new HashSet<Integer>();
	  private Resources resources;

	  /**
	   * Holder for the row currently being bound, reassigned on every getView call.
	   */
	  private ConversationViewHolder holder;

	  public MailboxConversationAdapter(Context context, ArrayList<ConversationInfo> conversations) {
		 this.context = context;
		 this.conversations = conversations;
		 this.resources = context.getResources();
	  }
	  
	  @Override
	  public int getCount() {
		  return this.conversations != null ? this.conversations.size() : 0;
	  }

	  @Override
	  public Object getItem(int position) {
	   return this.conversations.get(position);
	  }

	  @Override
	  public long getItemId(int position) {
	   // The row id is the position, not the conversation id.
	   return position;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
		  ConversationInfo conversation = this.conversations.get(position);
		  // New rows inflate the layout once and cache their child views in a holder stored as the
		  // view tag; recycled rows get the holder back from that tag.
		  if (convertView == null) {
			  convertView = LayoutInflater.from(this.context).inflate(R.layout.linkman_msg_mainlist_item_mail_delete, null);
			  holder = new ConversationViewHolder();
			  holder.nameView = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_linkman);
			  holder.contentView = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_content);
			  holder.dateView = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_date);
			  holder.timeView = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_time);
			  holder.themeView = (TextView) convertView.findViewById(R.id.tvMailTheme);
			  ConversationViewHolder viewHolder = holder;
			  View attachmentView = convertView.findViewById(R.id.image_attachment_view_portrait);
			  // 布局中没有附件图标时，从 ViewStub 中加载
			  if (attachmentView == null) {
			  holder.attachmentView = ((ViewStub) convertView.findViewById(
			  R.id.has_image_attachment_stub)).inflate();
			  attachmentView =  holder.attachmentView;
			  }

			  // Whether the icon was found directly or inflated from the stub, the same view ends
			  // up in the holder.
			  viewHolder.attachmentView = attachmentView;
			  holder.checkBox = (CheckBox) convertView.findViewById(R.id.usercheckbox);
			  convertView.setTag(this.holder);
		  } else {
			  this.holder = (ConversationViewHolder) convertView.getTag();
		  }

		  TextView themeView = holder.themeView;
		  String mailTheme = conversation.getMailTheme();
		  themeView.setText(mailTheme);
		  // The icon is hidden first and shown only for conversations with attachments, so a
		  // recycled row never keeps the previous row's icon.
		  if (holder.attachmentView != null) {
			  holder.attachmentView.setVisibility(View.INVISIBLE);
			  if (conversation.isHasAttachment()) {
			  Log.i("atest", "SmsConversationAdapter 有附件" + conversation.getDisplayName());
			  holder.attachmentView.setVisibility(View.VISIBLE);
			  }
		  }

		  // The conversation's own selected flag is updated to match the id set on every bind.
		  if (this.selectedIds.contains(Integer.valueOf(conversation.getId()))) {
			holder.checkBox.setChecked(true);
			conversation.setSelected(true);
		  } else {
			 holder.checkBox.setChecked(false);
			 conversation.setSelected(false);
		  }

		// 获取联系人名称
		String displayName = conversation.getDisplayName();
		// The naming rules run in order, and each one that applies replaces displayName: first the
		// non-SMS label, then the 12520 prefix, then the 10658213 lookup.
		String phones = SmsUtil.getPhone(conversation.getPhoneList());
		// 判断是否非短信
		if (!StringOperate.isSmsNumber(phones)) {
			displayName = CommonUtil.getTextResIdToStr(context, R.string.sms_push_message);
		}
		// 判断飞信信息
		if (!conversation.isMulti() && phones.startsWith("12520")) {
			// Built from the conversation's own display name, not from a non-SMS label that may
			// have been set just above.
			displayName = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(context, R.string.sms_prinofen))).append("-")
					.append(conversation.getDisplayName()).toString();
		}
		// 10658213 开头的号码：按后面的号码查找联系人，并按第9位加前缀
		if (!conversation.isMulti() && phones.startsWith("10658213") && phones.length() > 9) {
			// Index 9 skips a 9-character prefix: for "1065821315551234" the prefix is "106582131"
			// and the number looked up is "5551234".
			String destNumber = phones.substring(9, phones.length());
			if (!StringOperate.isEmpty(destNumber)) {
				ContactManager2 instance = ContactManager2.getInstance();
				// When the number is not found, the contact cache is reloaded before the map
				// lookup; if it is still absent, the raw number is shown.
				if (ContactManager2.getInstance().getContactByNumber(destNumber) == null)
					instance.reload();
				if (ContactManager2.getInstance().getContactMap().containsKey(destNumber))
					displayName = (ContactManager2
							.getInstance().getContactMap().get(destNumber)).getName();
				else
					displayName = destNumber;
				// Prefix "106582131", "106582132" or "106582133" adds one of three labels before
				// the name; any other ninth digit leaves the name unprefixed.
				String multiType = phones.substring(0, 9);
				if (multiType.equals("106582131"))
					displayName = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(context, R.string.et_multi1)))
							.append("-").append(displayName).toString();
				if (multiType.equals("106582132"))
					displayName = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(context, R.string.et_multi2)))
							.append("-").append(displayName).toString();
				if (multiType.equals("106582133"))
					displayName = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(context, R.string.et_multi3)))
							.append("-").append(displayName).toString();
			}
		}

		  this.holder.nameView.setText(displayName);
		  TextView contentView = this.holder.contentView;
		  String smsContent = conversation.getSmsContent();
		  contentView.setText(smsContent);
		  TextView dateView = this.holder.dateView;
		  String dateText = CommonUtil.formatMonthStampString(conversation.getSmsDate().longValue());
		  dateView.setText(dateText);
		  TextView timeView = this.holder.timeView;
		  String timeText = CommonUtil.formatDayTimeStampString(conversation.getSmsDate().longValue());
		  timeView.setText(timeText);
		  // Unread styling needs both the unread flag and a positive unread count. Each branch
		  // sets all three colours and the theme icon, so recycled rows carry nothing over.
		  if (!conversation.isRead() && conversation.getUnreadCount() > 0) {
			  this.holder.nameView.setTextColor(this.resources.getColor(R.color.mailUnreadContact));
			  this.holder.themeView.setTextColor(this.resources.getColor(R.color.mailUnreadTheme));
			  this.holder.themeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unreaded_mail, 0, 0, 0);
			  this.holder.contentView.setTextColor(this.resources.getColor(R.color.mailUnreadContent));
		  } else {
			  this.holder.nameView.setTextColor(this.resources.getColor(R.color.mailReadContact));
			  this.holder.themeView.setTextColor(this.resources.getColor(R.color.mailReadTheme));
			  this.holder.themeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.readed_mail, 0, 0, 0);
			  this.holder.contentView.setTextColor(this.resources.getColor(R.color.mailReadContent));
		  }

		  // For single-recipient conversations, the photo id is the sole linkman's photo when
		  // exactly one linkman has an id above zero, otherwise -1.
		  if (!conversation.isMulti()) {
			  ContactBean contact;
			  int photoId;
			  if (conversation.getLinkManCount() == 1
					  && (contact = conversation.getLinkManList().get(0)).getPhotoId() > 0) {
				  photoId = contact.getPhotoId();
			  } else {
				  photoId = -1;
			  }
			  trimTrailingHanzi(displayName, photoId);
		  }

		  return convertView;
	  }

	  /**
	   * Flips the tapped row's checkbox through its holder tag and mirrors the new state into the
	   * id set. It returns the set size, which callers store as the selected count. The view must
	   * be a row built by getView so that its tag is a holder.
	   */
	  public final int toggleSelection(View view, int id) {
		 ConversationViewHolder viewHolder = (ConversationViewHolder) view.getTag();
		 viewHolder.checkBox.toggle();
		 if (viewHolder.checkBox.isChecked()) {
		 this.selectedIds.add(Integer.valueOf(id));
		 } else {
		 this.selectedIds.remove(Integer.valueOf(id));
		 }

		 return this.selectedIds.size();
	  }
	  /**
	   * Empties the set and redraws, so every visible checkbox unchecks on the next bind.
	   */
	  public final void clearSelection() {
		this.selectedIds.clear();
		this.notifyDataSetChanged();
	  }
	  /**
	   * Adds every conversation id, and ids already present stay single because the set ignores
	   * duplicates. Nothing happens when the backing list is null.
	   */
	  public final void selectAll() {
		 if (this.conversations != null) {
			 for (ConversationInfo conversation : this.conversations) {
				 this.selectedIds.add(Integer.valueOf(conversation.getId()));
			 }
			 this.notifyDataSetChanged();
		 }
	  }
	  /**
	   * Returns a new list holding the selected ids in unspecified order, or null when the adapter
	   * has no backing list even if ids are selected.
	   */
	  public final ArrayList<Integer> getSelectedIds() {
		 ArrayList<Integer> ids;
		 if (this.conversations != null) {
			 ids = new ArrayList<Integer>();
			 for (Integer id : this.selectedIds) {
			 ids.add(id);
		  }
		 } else {
			ids = null;
		 }

		return ids;
	  }

	  /**
	   * Returns at once when the row has a photo (photoId above zero) or no name, so the -1 that
	   * getView passes for photo-less rows always reaches the scan.
	   */
	  private static void trimTrailingHanzi(String displayName, int photoId)
	  {
	    if ((photoId > 0) || (displayName == null))
	      return;
	    // 从末尾向前跳过非汉字字符，结果未被使用
	    for (int i = displayName.length() - 1; i >= 0 && !GetPingYin.isHanzi(displayName.charAt(i)); i--)
	    {
	    }
	  }
	  
	  /**
	   * Caches one row's child views so a recycled row skips findViewById; it is stored as the row
	   * view's tag.
	   */
	  private final class ConversationViewHolder {
		  TextView nameView;
		  TextView contentView;
		  TextView dateView;
		  TextView timeView;
		  TextView themeView;
		  CheckBox checkBox;
		  View attachmentView;

		  private ConversationViewHolder() {
		  }
	 }
}
