/*
 * Binds a list of MessageItem objects to chat-bubble rows that carry a selection checkbox.
 * Incoming messages (type 1) fill the left bubble and every other type fills the right one. MMS
 * rows also get size and expiry text, a download button or label, message text and an image
 * thumbnail. Each row's checkbox drawable and the item's selected flag are taken from
 * SmsChatDeleteActivity.selectedIds, which is keyed by row position. Message id, thread id, type
 * and MMS flags are written into hidden TextViews and tags, so code holding a row view can read
 * them back.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.ImageUtil;
import com.renverix.commhelper.view.activity.sms.SmsChatDeleteActivity;

import java.util.ArrayList;

/**
 * 会话回复list的Adapter
 */
public class MessageAdapter extends BaseAdapter {

	private static final String TAG = MessageAdapter.class.getSimpleName();
	/**
	 * 上文
	 */
	private Context context;
	/**
	 * content view 控制值
	 */
	private MessageViewHolder holder;
	/**
	 * 消息列表
	 */
	private ArrayList<MessageItem> messages;
	private boolean showRecipient;
	private String draftLabel;
	/**
	 * These labels are read once in the constructor, so later locale changes are not picked up by
	 * an existing adapter.
	 */
	private String sendingLabel;// 正在发送
	private String sendFailLabel;// 失败
	private String expireLabel;// 过期时间：
	private String kilobyteLabel;// "KB";
	private String sizeLabel;// "彩信大小：" 彩信大小
	private Boolean selectMode = false;
	private int selectedPosition = -1;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param messages
	 * @param showRecipient
	 */
	public MessageAdapter(Context context, ArrayList<MessageItem> messages,
			Boolean showRecipient) {
		super();
		this.context = context;
		this.messages = messages;
		this.showRecipient = showRecipient;

		draftLabel = context.getString(R.string.sms_draft);
		sendingLabel = context.getString(R.string.sms_want_out);
		sendFailLabel = context.getString(R.string.message_send_fail);
		expireLabel = context.getString(R.string.expire_on);
		kilobyteLabel = context.getString(R.string.kilobyte);
		sizeLabel = context.getString(R.string.message_size_label);

	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView index the list directly.
		return (messages != null) ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MessageItem message = this.messages.get(position);

		// A new row inflates its layout and looks up every child view once. A recycled row gets
		// them back from the tag set below.
		if (convertView == null) {
			// 加载xml文件
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sms_chat_delete_item, null);
			this.holder = new MessageViewHolder();
			holder.leftContent = (TextView) convertView
					.findViewById(R.id.linkman_msg_talk_left_content);
			holder.leftDate = (TextView) convertView
					.findViewById(R.id.linkman_msg_talk_left_date);
			holder.leftBubble = (RelativeLayout) convertView
					.findViewById(R.id.linkman_msg_talk_left);
			holder.rightContent = (TextView) convertView
					.findViewById(R.id.linkman_msg_talk_right_content);
			holder.rightDate = (TextView) convertView
					.findViewById(R.id.linkman_msg_talk_right_date);
			holder.rightBubble = (RelativeLayout) convertView
					.findViewById(R.id.linkman_msg_talk_right);
			holder.msgId = (TextView) convertView
					.findViewById(R.id.hidden_msg_id);
			holder.threadId = (TextView) convertView
					.findViewById(R.id.hidden_msg_thread_id);
			holder.msgType = (TextView) convertView
					.findViewById(R.id.hidden_msg_type);
			holder.isMms = (TextView) convertView
					.findViewById(R.id.hidden_msg_is_mms);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.linkman_msg_talk_left_image);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.linkman_msg_talk_right_image);
			holder.leftImagePlay = (ImageView) convertView
					.findViewById(R.id.linkman_msg_talk_left_image_play);
			holder.rightImagePlay = (ImageView) convertView
					.findViewById(R.id.linkman_msg_talk_right_image_play);
			holder.downloadButton = (Button) convertView
					.findViewById(R.id.btn_download_msg);
			holder.downloadingLabel = (TextView) convertView
					.findViewById(R.id.label_downloading);
			holder.checkBox = (ImageView) convertView
					.findViewById(R.id.Usercheckbox);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		if (this.messages != null) {

			int type = message.getType();
			// The hidden fields hold the type as a decimal string and the MMS flag as "true" or
			// "false". The multipart flag goes into the tag of isMms, and the display text goes
			// into the tag of msgId.
			holder.msgType.setText(String.valueOf(type));
			holder.msgId.setText(String.valueOf((message.getId())));
			holder.threadId.setText(String.valueOf(message.getThread_id()));
			holder.isMms.setText(message.isMMS() + "");
			holder.isMms.setTag(message.isMulPart());

			holder.msgId.setTag(message.getShowStr());

			// Rows are recycled, so every visibility and text is reset here; otherwise a previous
			// message's bubble or state would remain.
			holder.leftBubble.setVisibility(View.GONE);
			holder.rightBubble.setVisibility(View.GONE);
			holder.leftContent.setVisibility(View.VISIBLE);
			holder.rightContent.setVisibility(View.VISIBLE);
			holder.rightContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
			holder.leftContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);

			// Any exception from setting the movement method is printed and binding continues.
			try {
				holder.rightContent.setMovementMethod(LinkMovementMethod
						.getInstance());
				holder.leftContent.setMovementMethod(LinkMovementMethod
						.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (type == 1) { // 是收信
				holder.leftBubble.setVisibility(View.VISIBLE);
				holder.leftDate.setVisibility(View.VISIBLE);
				holder.leftContent.setText(message.getShowStr());
				holder.rightContent.setText("");
				// The movement method is dropped for the visible side, so auto-linked text in the
				// shown bubble does not react to taps there.
				holder.leftContent.setMovementMethod(null);
				holder.leftDate.setText(CommonUtil.formatTimeStampString(message
						.getDate()));
			} else { // 是发信
				String showStr = "";
				holder.rightDate.setVisibility(View.VISIBLE);
				// A draft gets draftLabel appended and its date hidden with INVISIBLE, which keeps
				// the date's layout space; type 4 gets sendingLabel appended instead.
				if (type == 3) { // 草稿
					showStr = message.getShowStr() + draftLabel;
					holder.rightDate.setVisibility(View.INVISIBLE);
				} else if (type == 4) { // 未发
					showStr = message.getShowStr() + sendingLabel;
				} else {
					showStr = message.getShowStr();
				}
				holder.rightBubble.setVisibility(View.VISIBLE);
				if (showRecipient) {
					// Example: name "Amy", phone "123" and text "hi" give "(To:Amy", a line break,
					// then "123)hi".
					String recipient = "(To:" + message.getSmsName() + "\n"
							+ message.getSmsPhone() + ")";
					holder.rightContent.setText(recipient + showStr);
				} else {
					holder.rightContent.setText(showStr);
				}
				holder.leftContent.setText("");
				holder.rightContent.setMovementMethod(null);
				holder.rightDate.setText(CommonUtil.formatTimeStampString(message
						.getDate()));
			}
			// MMS-only views start hidden for every row and are turned on below only when they
			// apply.
			holder.leftImage.setVisibility(View.GONE);
			holder.rightImage.setVisibility(View.GONE);
			holder.rightImagePlay.setVisibility(View.GONE);
			holder.leftImagePlay.setVisibility(View.GONE);
			holder.downloadButton.setVisibility(View.GONE);
			holder.downloadingLabel.setVisibility(View.GONE);
			if (message.isMMS()) {
				// 彩信
				if (type == 1) {
					// 收信
					// 未下载
					if (!message.isHasDown()) {
						// 设置彩信大小
						long size = (message.getMmsSize() + 1023) / 1024;
						// The size is converted from bytes to kilobytes, rounded up: 1 or 1024
						// bytes give 1, 1025 gives 2 and 0 gives 0.
						String sizeStr = sizeLabel + String.valueOf(size)
								+ kilobyteLabel;
						// 设置彩信过期时间
						String expDate = CommonUtil.formatTimeStampString(message
								.getExp_date());
						holder.leftContent.setText(sizeStr + "\n"
								+ expireLabel + expDate);
						// 如果未开始下载，显示下载按钮
						holder.downloadButton.setVisibility(View.VISIBLE);
						holder.downloadingLabel.setVisibility(View.GONE);
						holder.leftDate.setVisibility(View.GONE);
						// A new listener is attached each time the row is bound.
						holder.downloadButton
								.setOnClickListener(new DownloadClickListener(
										this));
						// This runs after the button was made visible, so status 129 overrides it
						// and shows the downloading label instead.
						if (message.getSTATUS() == 129) {
							// 如果下载中，显示正在下载
							holder.downloadButton.setVisibility(View.GONE);
							holder.downloadingLabel.setVisibility(View.VISIBLE);
						}
					} else {
						// 如果已下载完成，隐藏部分控件
						holder.leftDate.setVisibility(View.VISIBLE);
						holder.downloadButton.setVisibility(View.GONE);
						holder.downloadingLabel.setVisibility(View.GONE);
						holder.leftImagePlay.setVisibility(View.VISIBLE);
						// The MMS text is appended only when it is not blank. If the combined text
						// is still blank, the content view is hidden rather than shown empty.
						String showStr = message.getShowStr();
						if (message.getMmsText() != null
								&& !"".equals(message.getMmsText().trim())) {
							showStr += message.getMmsText();
						}
						if (showStr != null && !"".equals(showStr.trim())) {
							holder.leftContent.setText(showStr);
						} else {
							holder.leftContent.setVisibility(View.GONE);
						}
						if (message.getMms_part_id() > 0
								&& message.getMmsType() != null
								&& message.getMmsType().contains("image")) {
							holder.leftContent.setMovementMethod(null);
							holder.leftImage.setVisibility(View.VISIBLE);
							holder.leftImage.setImageBitmap(ImageUtil
									.createThumbnailBitmap(context, Uri
											.parse("content://mms/part/"
													+ message.getMms_part_id())));
						}
					}
				} else {
					// 发信
					String showStr = null;
					if (type == 2) {
						// 已发
						showStr = message.getShowStr();
					} else if (type == 3) {
						// 草稿
						showStr = message.getShowStr() + draftLabel;
					} else if (type == 4) {
						// 未发
						int status = message.getRESPONSE_STATUS();
						// Response status 128 or 0 shows the sending label, and any other value
						// shows the failure label.
						if (status == 128 || status == 0) {
							// 显示正在发送
							showStr = message.getShowStr() + sendingLabel;
						} else {
							showStr = message.getShowStr() + sendFailLabel;
						}
					}
					holder.rightImagePlay.setVisibility(View.VISIBLE);
					if (message.getMmsText() != null
							&& !"".equals(message.getMmsText().trim())) {
						showStr = (showStr == null ? "" : showStr) + message.getMmsText();
					}
					if (showStr != null && !"".equals(showStr.trim())) {
						holder.rightContent.setText(showStr);
					} else {
						holder.rightContent.setVisibility(View.GONE);
					}
					if (message.getMms_part_id() > 0
							&& message.getMmsType() != null
							&& message.getMmsType().contains("image")) {
						holder.rightContent.setMovementMethod(null);
						holder.rightImage.setVisibility(View.VISIBLE);
						holder.rightImage.setImageBitmap(ImageUtil
								.createThumbnailBitmap(context,
										Uri.parse("content://mms/part/"
												+ message.getMms_part_id())));
					}
				}
			}

			// Selection is looked up by the row position as a string, for example "5", not by
			// message id. Reordering or replacing the list therefore moves the selection to
			// whatever item now sits at that position.
			selectedPosition = position;
			if (SmsChatDeleteActivity.selectedIds.containsKey(selectedPosition + "")) {
				holder.checkBox
						.setBackgroundResource(R.drawable.common_list_checkbox_checked);
				// The selected flag is written back into the item on every bind, so it mirrors
				// selectedIds only for rows that have been displayed.
				messages.get(position).setSelected(true);
			} else {
				holder.checkBox
						.setBackgroundResource(R.drawable.common_list_checkbox_normal);
				messages.get(position).setSelected(false);
			}

		}

		// A locked status of 1 gives both bubbles the collected backgrounds, whichever one is
		// visible; every other value gives the normal ones.
		if (message.getLockedStatus() == 1) {
			// 已收藏
			if (holder.leftBubble != null) {
				holder.leftBubble
						.setBackgroundResource(R.drawable.bg_received_collect);
			}
			if (holder.rightBubble != null) {
				holder.rightBubble
						.setBackgroundResource(R.drawable.bg_sent_collect);
			}
		} else {
			// 未收藏
			if (holder.leftBubble != null) {
				holder.leftBubble.setBackgroundResource(R.drawable.bg_received);
			}
			if (holder.rightBubble != null) {
				holder.rightBubble.setBackgroundResource(R.drawable.bg_sent);
			}
		}

		return convertView;
	}

	public final void setMessages(ArrayList<MessageItem> messages) {
		this.messages = messages;
		// Rebinds the list right away, unlike replaceMessages.
		notifyDataSetChanged();
	}

	public final ArrayList<MessageItem> getMessages() {
		return this.messages;

	}

	public final void replaceMessages(ArrayList<MessageItem> messages) {
		// Only swaps the list; the caller must call notifyDataSetChanged for the change to appear.
		this.messages = messages;
	}

	/**
	 * 控制值
	 */
	private final class MessageViewHolder {
		/**
		 * leftBubble RelativeLayout setBackgroundResource 左侧收到
		 */
		RelativeLayout leftBubble;
		/**
		 * leftBubble里的控制值TextView
		 */
		TextView leftContent;
		/**
		 * TextView显示
		 */
		TextView leftDate;
		/**
		 * 右侧气泡
		 */
		RelativeLayout rightBubble;
		TextView rightContent;
		TextView rightDate;
		/**
		 * Hidden fields that carry message data for code reading the row view; they are not meant
		 * for display.
		 */
		TextView msgId;
		TextView threadId;
		TextView msgType;
		TextView isMms;
		ImageView leftImage;
		ImageView rightImage;
		ImageView leftImagePlay;
		ImageView rightImagePlay;
		Button downloadButton;
		TextView downloadingLabel;
		ImageView checkBox;
	}
}
