package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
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
 * Conversation list adapter. The row holder is kept in a field, and loadAvatar reads that field.
 * Call loadAvatar only from getView after the holder for the current row has been set.
 */
public final class SmsConversationAdapter extends BaseAdapter {

	private ArrayList<ConversationInfo> conversations = null;
	private Context context;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private ConversationHolder holder;

	public SmsConversationAdapter(Context context,
			ArrayList<ConversationInfo> conversations) {
		this.context = context;
		this.conversations = conversations;
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	/**
	 * Resets every unread count to 0 and redraws. Any exception is printed and not rethrown.
	 */
	public void clearAllUnread() {
		try {
			if (conversations != null) {
				for (ConversationInfo conversation : conversations) {
					conversation.setUnreadCount(0);
				}
				notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setConversations(ArrayList<ConversationInfo> conversations) {
		this.conversations = conversations;
	}

	private final class ConversationHolder {
		ImageView avatarView;
		TextView headFontView;
		TextView linkmanView;
		TextView contentView;
		TextView dateView;
		TextView timeView;
		TextView unreadCountView;
		TextView allCountView;
		View attachmentView;
		LinearLayout linkmanLayout;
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
		ConversationInfo conversation = conversations.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.linkman_msg_mainlist_item, null);
			holder = new ConversationHolder();
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_imgId);
			holder.headFontView = (TextView) convertView
					.findViewById(R.id.linkman_msg_head_font);
			holder.linkmanView = (TextView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_linkman);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_content);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_date);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_time);
			holder.unreadCountView = (TextView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_count);
			holder.allCountView = (TextView) convertView
					.findViewById(R.id.linkman_msg_mainlist_item_allcount);
			// A ViewStub can be inflated only once. Look for the already inflated view first, and
			// inflate the stub only when that view is absent.
			View stub = convertView
					.findViewById(R.id.image_attachment_view_portrait);
			if (stub == null) {
				stub = ((ViewStub) convertView
						.findViewById(R.id.has_image_attachment_stub))
						.inflate();
			}
			holder.attachmentView = stub;
			holder.linkmanLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_lmmi);
			convertView.setTag(holder);
		} else {
			holder = (ConversationHolder) convertView.getTag();
		}

		holder.avatarView.setBackgroundResource(R.drawable.square);
		if (holder.attachmentView != null) {
			holder.attachmentView.setVisibility(View.INVISIBLE);
			if (conversation.isHasAttachment()) {
				Log.i("atest", "SmsConversationAdapter 有附件"
						+ conversation.getDisplayName());
				holder.attachmentView.setVisibility(View.VISIBLE);
			}
		}
		String displayName = conversation.getDisplayName();
		String phone = SmsUtil.getPhone(conversation.getPhoneList());

		// The name rules below run in order, and a later rule overwrites an earlier one. A
		// single-party conversation starting with "12520" replaces the push label with its own
		// label plus the stored display name.
		if (!StringOperate.isSmsNumber(phone)) {
			displayName = CommonUtil.getTextResIdToStr(context,
					R.string.sms_push_message);
		}

		if (!conversation.isMulti() && phone != null
				&& phone.startsWith("12520")) {
			displayName = CommonUtil.getTextResIdToStr(context,
					R.string.sms_prinofen) + "-" + conversation.getDisplayName();
		}

		// The digits after the ninth one are the contact's number; the first nine name the product
		if (!conversation.isMulti() && phone != null
				&& phone.startsWith("10658213") && phone.length() > 9) {
			// For example, "106582132555" gives id "555" and product "106582132", shown as the
			// et_multi2 label + "-" + the contact name or "555".
			String id = phone.substring(9, phone.length());
			if (!StringOperate.isEmpty(id)) {
				ContactManager2 contactManager = ContactManager2.getInstance();
				// The contact cache is refreshed only when the id is missing. If it is still
				// missing afterwards, the bare id is shown.
				if (ContactManager2.getInstance().getContact(id) == null) {
					contactManager.reload();
				}
				if (ContactManager2.getInstance().getContactMap().containsKey(id)) {
					displayName = ContactManager2.getInstance().getContactMap().get(id).getName();
				} else {
					displayName = id;
				}

				if (phone.length() >= 9) {
					String product = phone.substring(0, 9);
					if (product.equals("106582131")) {
						displayName = CommonUtil.getTextResIdToStr(context,
								R.string.et_multi1) + "-" + displayName;
					}

					if (product.equals("106582132")) {
						displayName = CommonUtil.getTextResIdToStr(context,
								R.string.et_multi2) + "-" + displayName;
					}

					if (product.equals("106582133")) {
						displayName = CommonUtil.getTextResIdToStr(context,
								R.string.et_multi3) + "-" + displayName;
					}
				}
			}
		}

		holder.linkmanView.setText(displayName);

		holder.contentView.setText(conversation.getSmsContent());
		if (conversation.getSmsDate() != 0) {
			holder.dateView.setText(CommonUtil.formatMonthStampString(conversation.getSmsDate()));
			holder.timeView.setText(CommonUtil.formatDayTimeStampString(conversation.getSmsDate()));
		}

		holder.unreadCountView.setText(String.valueOf(conversation
				.getUnreadCount()));
		holder.allCountView.setText("(" + conversation.getCount() + ")");
		// The badge shows only for an unread conversation with a positive unread count.
		if (!conversation.isRead() && conversation.getUnreadCount() > 0) {
			holder.unreadCountView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadCountView.setVisibility(View.GONE);
		}
		if (!conversation.isMulti()) {
			ContactBean contact = null;
			// An avatar photo is only looked up when there is exactly one linkman. Otherwise
			// loadAvatar falls back to the name.
			if (conversation.getLinkManCount() == 1) {
				contact = conversation.getLinkManList().get(0);
			}
			loadAvatar(displayName, contact);

		} else {
			holder.headFontView.setVisibility(View.GONE);
			imageLoader.cancelDisplayTask(holder.avatarView);
			holder.avatarView.setImageResource(R.drawable.multi_headimage_white);
		}

		// Narrow the name view by the width taken up by the message count
		android.widget.LinearLayout.LayoutParams params2 = (android.widget.LinearLayout.LayoutParams) holder.linkmanLayout
				.getLayoutParams();
		android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.linkmanView
				.getLayoutParams();
		// Width shrinks by 5 per character of the count text. For example, "(12)" has 4
		// characters, so the name is 20 narrower than the layout.
		params.width = params2.width
				- holder.allCountView.getText().toString().length() * 5;
		holder.linkmanView.setLayoutParams(params);

		return convertView;
	}

	/**
	 * Draws the avatar into the current holder. The avatar is a contact photo when the contact has
	 * one. Otherwise it is the last Chinese character of displayName, and failing that the default
	 * head image.
	 */
	private void loadAvatar(String displayName, ContactBean contact) {
		boolean hasHZ = false;
		if (contact != null && contact.getPhotoId() > 0) {
			holder.headFontView.setVisibility(View.GONE);
			Uri uri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, contact.getId());
			imageLoader.displayImage(uri.toString(), holder.avatarView,
					displayOptions, new ConversationAvatarListener(this));
			holder.avatarView.setBackgroundDrawable(null);
		} else {
			imageLoader.cancelDisplayTask(holder.avatarView);
			// Use the last Chinese character of the name as the avatar text
			if (displayName != null) {
				for (int i = displayName.length() - 1; i >= 0; i--) {
					char c = displayName.charAt(i);
					if (GetPingYin.isHanzi(c)) {
						holder.headFontView.setText(String.valueOf(c));
						hasHZ = true;
						break;
					}

				}
			}

			holder.avatarView.setBackgroundResource(R.drawable.square);
			if (!hasHZ) {
				holder.headFontView.setVisibility(View.GONE);
				holder.headFontView.setText((String) null);
				holder.avatarView
						.setImageResource(R.drawable.headimage);
			} else {
				holder.avatarView.setImageBitmap((Bitmap) null);
				holder.headFontView.setVisibility(View.VISIBLE);
			}
		}
	}

}
