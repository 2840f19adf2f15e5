/*
 * Feeds mail conversation rows: getView inflates or recycles a row, then fills subject, sender
 * name, preview, date and time from the ConversationInfo at that position and styles the row as
 * read or unread. Colors and the subject's leading icon are set in both branches on every bind, so
 * a recycled row does not keep its previous item's look. The attachment marker is hidden first and
 * shown only for items that have attachments. markAllRead edits the held list in place, and
 * setConversations swaps it without redrawing.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;

import java.util.ArrayList;

/**
 * 邮件的对话列表与 短彩共存列表适配器类似
 */

public final class MailConversationAdapter extends BaseAdapter {

	private ArrayList<ConversationInfo> conversations;
	private Context context;
	private MailViewHolder holder;
	/**
	 * Taken once from the context and used to look up read and unread colors on each bind.
	 */
	private Resources resources;

	public MailConversationAdapter(Context context, ArrayList<ConversationInfo> conversations) {
		this.context = context;
		this.conversations = conversations;
		this.resources = context.getResources();
	}

	@Override
	public int getCount() {
		return conversations != null ? conversations.size() : 0;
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
		// A null convertView means a new row, so children are looked up once and kept in the
		// holder stored as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.linkman_msg_mainlist_item_mail, null);
			holder = new MailViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_linkman);
			holder.content = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_content);
			// 邮件日期
			holder.date = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_date);
			// 邮件时间
			holder.time = (TextView) convertView.findViewById(R.id.linkman_msg_mainlist_item_time);
			holder.mailTheme = (TextView) convertView.findViewById(R.id.tvMailTheme);
			View attachment = convertView.findViewById(R.id.image_attachment_view_portrait);
			if (attachment == null) {
				//TODO: Is the ViewStub already inflated?
				ViewStub attachmentStub = (ViewStub) convertView.findViewById(R.id.has_image_attachment_stub);
				attachment = attachmentStub.inflate();
			}
			holder.attachmentView = attachment;

			convertView.setTag(holder);
		} else {
			holder = (MailViewHolder) convertView.getTag();
		}
		//邮件主题
		holder.mailTheme.setText(conversationInfo.getMailTheme());

		// Hidden first and shown only for mail with attachments, so a recycled row drops a marker
		// left by its previous item.
		if (holder.attachmentView != null) {
			holder.attachmentView.setVisibility(View.INVISIBLE);
			if (conversationInfo.isHasAttachment()) {
				Log.i("atest", "SmsConversationAdapter 有附件" + conversationInfo.getDisplayName());
				holder.attachmentView.setVisibility(View.VISIBLE);
			}
		}

		// Name
		String name = conversationInfo.getDisplayName();
		holder.name.setText(name);

		// Content
		holder.content.setText(conversationInfo.getSmsContent());
		holder.content.setEnabled(false);
		// Date
		holder.date.setText(CommonUtil.formatMonthStampString(conversationInfo.getSmsDate()));
		// Time
		holder.time.setText(CommonUtil.formatDayTimeStampString(conversationInfo.getSmsDate()));
		// Unread count
		if (!conversationInfo.isRead() && conversationInfo.getUnreadCount() > 0) {
			//未读邮件
			holder.name.setTextColor(resources.getColor(R.color.mailUnreadContact));
			holder.mailTheme.setTextColor(resources.getColor(R.color.mailUnreadTheme));
			// Passing 0 for the other sides clears any icon there; the left icon marks the read
			// state.
			holder.mailTheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unreaded_mail, 0, 0, 0);
			holder.content.setTextColor(resources.getColor(R.color.mailUnreadContent));
		} else {
			//已读邮件
			holder.name.setTextColor(resources.getColor(R.color.mailReadContact));
			// Also reached when isRead is false but the count is 0, as after markAllRead, so those
			// rows get the read colors and the read icon.
			holder.mailTheme.setTextColor(resources.getColor(R.color.mailReadTheme));
			holder.mailTheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.readed_mail, 0, 0, 0);
			holder.content.setTextColor(resources.getColor(R.color.mailReadContent));
		}

		if (!conversationInfo.isMulti()) {
			int photoId = -1;
			if (conversationInfo.getLinkManCount() == 1) {
				ContactBean lm = conversationInfo.getLinkManList().get(0);
				if (lm.getPhotoId() > 0) {
					photoId = lm.getPhotoId();
				}
			}
			findTrailingHanzi(name, photoId);
		}

		return convertView;
	}


	// 从名字末尾查找汉字，结果未被使用
	private static void findTrailingHanzi(String name, int photoId) {

		if (photoId <= 0 && name != null) {
					for (int i = name.length() - 1; i >= 0; i--) {
						char c = name.charAt(i);
						if (GetPingYin.isHanzi(c)) {
							break;
						}
					}
				}

	}

	/**
	 * Child views of one mail row, stored as that row's tag.
	 */
	private final class MailViewHolder {
		TextView name;
		TextView date;
		TextView time;
		TextView content;
		TextView mailTheme;
		View attachmentView;
	}


	public ArrayList<ConversationInfo> getConversations() {
		return conversations;
	}

	/**
	 * Zeroing the counts is enough to make every row render as read on the next redraw; errors are
	 * only printed.
	 */
	public void markAllRead() {
		try {
			if (conversations != null) {
				for (ConversationInfo conversationInfo : conversations) {
					conversationInfo.setUnreadCount(0);
				}
				notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Replaces the backing list without redrawing; call notifyDataSetChanged afterwards.
	 */
	public void setConversations(ArrayList<ConversationInfo> conversations) {
		this.conversations = conversations;
	}
}
