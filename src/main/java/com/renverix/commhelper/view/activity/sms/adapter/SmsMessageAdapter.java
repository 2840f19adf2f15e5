/*
 * Binds a list of MessageItem rows to a chat-style list in which received messages (type 1) appear
 * in a left bubble and every other type in a right bubble. getView inflates or recycles a row,
 * stores the row's identifiers on hidden views, resets the optional views, and then fills in the
 * text, date, lock-dependent theme background and extension icon. For MMS rows it also fills in a
 * thumbnail, or the download controls. Search highlighting is set through setSearchKeyword and
 * setMatchMsgId and applies only to the message whose id matches. setItems, removeById and
 * setItemsWithoutNotify replace or shrink the shared list, and only the first two refresh the
 * view.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringHighLightUtil;
import com.renverix.commhelper.util.sms.ImageUtil;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;

/**
 * 短信详细内容展示列表适配器
 */
public class SmsMessageAdapter extends BaseAdapter {
	private static final String TAG = SmsMessageAdapter.class.getSimpleName();
	/**
	 * Package-private so that MmsDownloadClickListener can pass it to SmsUtil when a download
	 * starts. It is also used to inflate rows and to resolve resource strings.
	 */
	Context context;

	/**
	 * Shared by reference with whoever passed or fetched it. When it is null, getCount reports 0
	 * and getView binds nothing.
	 */
	private ArrayList<MessageItem> messages;
	/**
	 * When true, each outgoing row is prefixed with a "(To:name" newline "phone)" recipient
	 * header.
	 */
	private boolean showRecipients;
	/**
	 * These resource strings are resolved once in the constructor and appended in getView: the
	 * draft marker for type 3, the not-sent and send-failed markers for outgoing MMS of type 4,
	 * and the size, kilobyte and expiry labels for MMS that are not downloaded.
	 */
	private String draftLabel;
	private String notSentLabel;
	private String sendFailLabel;
	private String expireLabel;
	private String kilobyteLabel;
	private String sizeLabel;

	private String searchKeyword;
	/**
	 * Holds the keyword passed to setSearchKeyword and returns a highlighted spannable for a
	 * string. A null result makes getView fall back to plain text.
	 */
	private StringHighLightUtil highlighter = new StringHighLightUtil();
	/**
	 * Highlighting is applied only when this id equals the row's message id and the keyword is
	 * non-blank.
	 */
	private int matchMsgId;

	/**
	 * isGroup is unboxed into showRecipients, so it must not be null.
	 */
	public SmsMessageAdapter(Context context, ArrayList<MessageItem> messageItems, Boolean isGroup) {
		this.context = context;
		this.messages = messageItems;
		this.showRecipients = isGroup;
		this.draftLabel = context.getString(R.string.sms_draft);
		this.notSentLabel = context.getString(R.string.sms_want_out);
		this.sendFailLabel = context.getString(R.string.message_send_fail);
		this.expireLabel = context.getString(R.string.expire_on);
		this.kilobyteLabel = context.getString(R.string.kilobyte);
		this.sizeLabel = context.getString(R.string.message_size_label);
	}

	/**
	 * Returns the field itself, so changes made through it reach the adapter but only show after a
	 * notify.
	 */
	public final ArrayList<MessageItem> getItems() {
		return this.messages;
	}

	public final void setItems(ArrayList<MessageItem> list) {
		this.messages = list;
		notifyDataSetChanged();
	}

	/**
	 * No rows are refreshed here, so the new highlighting shows on the next getView call.
	 */
	public final void setSearchKeyword(String keyword) {
		this.searchKeyword = keyword;
		this.highlighter.setM_strMatch(this.searchKeyword);
	}

	public final void setMatchMsgId(int id) {
		this.matchMsgId = id;
	}

	/**
	 * A linear scan finds the first item whose id equals msgId. msg is reset to null on every
	 * non-matching step, so it is non-null only on a hit. An id of 0 or below skips the search but
	 * still refreshes the view, and any exception, such as one from a null list, is caught and
	 * printed.
	 */
	public final void removeById(long msgId) {
		try {
			if (msgId > 0) {
				MessageItem msg = null;
				for (int i = 0; i < this.messages.size(); i++) {
					msg = msgId == this.messages.get(i).getId() ? this.messages.get(i) : null;
					if (msg != null) {
						break;
					}
				}

				if (msg != null) {
					this.messages.remove(msg);
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		if (this.messages != null) {
			return this.messages.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// This needs a non-null list, and it returns the message id rather than the position.
		return this.messages.get(position).getId();
	}

	/**
	 * Caches a row's child views so that recycled rows skip findViewById. The left set serves
	 * received messages and the right set serves all other types.
	 */
	final class ViewHolder {
		RelativeLayout leftLayout; // 文本内容布局
		TextView leftContent; // 文本内容
		TextView leftDate; // 文本日期
		RelativeLayout rightLayout;
		TextView rightContent;
		TextView rightDate;
		TextView msgIdView;
		TextView smsNumberView;
		TextView threadIdView;
		TextView msgTypeView;
		TextView isMmsView;
		ImageView leftImage;
		ImageView rightImage;
		ImageView leftPlayIcon;
		ImageView rightPlayIcon;
		Button downloadButton;
		TextView downloadingLabel;
		ImageView leftMultiNumberIcon;
		ImageView rightMultiNumberIcon;
	}

	/**
	 * Shared between calls: getView points it at the current row's holder first, so it is valid
	 * only during that call.
	 */
	private ViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.linkman_msg_talk_item, null);
			holder = new ViewHolder();
			holder.leftContent = (TextView) convertView.findViewById(R.id.linkman_msg_talk_left_content);
			holder.leftDate = (TextView) convertView.findViewById(R.id.linkman_msg_talk_left_date);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.linkman_msg_talk_left);
			holder.rightContent = (TextView) convertView.findViewById(R.id.linkman_msg_talk_right_content);
			holder.rightDate = (TextView) convertView.findViewById(R.id.linkman_msg_talk_right_date);
			holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.linkman_msg_talk_right);
			holder.msgIdView = ((TextView) convertView.findViewById(R.id.hidden_msg_id));
			holder.smsNumberView = ((TextView) convertView.findViewById(R.id.hidden_sms_number));
			holder.threadIdView = ((TextView) convertView.findViewById(R.id.hidden_msg_thread_id));
			holder.msgTypeView = ((TextView) convertView.findViewById(R.id.hidden_msg_type));
			holder.isMmsView = ((TextView) convertView.findViewById(R.id.hidden_msg_is_mms));
			holder.leftImage = ((ImageView) convertView.findViewById(R.id.linkman_msg_talk_left_image));
			holder.rightImage = ((ImageView) convertView.findViewById(R.id.linkman_msg_talk_right_image));
			holder.leftPlayIcon = ((ImageView) convertView.findViewById(R.id.linkman_msg_talk_left_image_play));
			holder.rightPlayIcon = ((ImageView) convertView.findViewById(R.id.linkman_msg_talk_right_image_play));
			holder.downloadButton = ((Button) convertView.findViewById(R.id.btn_download_msg));
			holder.downloadingLabel = (TextView) convertView.findViewById(R.id.label_downloading);
			holder.leftMultiNumberIcon = (ImageView) convertView.findViewById(R.id.linkman_msg_talk_left_multinumber);
			holder.rightMultiNumberIcon = (ImageView) convertView.findViewById(R.id.linkman_msg_talk_right_multinumber);
			// Stored as the tag so that a recycled convertView hands the holder back in the else
			// branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (this.messages != null) {
			MessageItem bean = this.messages.get(position);
			int type = bean.getType();// 类型消息
			// The SMS lock status picks the "collect" background. MMS rows later replace that
			// background using their own MMS lock status.
			Boolean isLocked = SmsUtil.getSmsLockedStatusByMsgId(String.valueOf(bean.getId()), context);
			// The row's type, id, number, thread id and MMS flag are kept as text on hidden views,
			// and the multipart flag and shown text as tags, so they can be read back from the row
			// view alone.
			holder.msgTypeView.setText(String.valueOf(type));
			holder.msgIdView.setText(String.valueOf(bean.getId()));
			holder.smsNumberView.setText(bean.getSmsPhone());
			holder.threadIdView.setText(String.valueOf(bean.getThread_id()));
			holder.isMmsView.setText(String.valueOf(bean.isMMS()));
			holder.isMmsView.setTag(Boolean.valueOf(bean.isMulPart()));
			holder.msgIdView.setTag(bean.getShowStr());

			// Rows are recycled, so both bubbles are hidden and both content views are made
			// visible again before the type decides which bubble appears.
			holder.leftLayout.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.GONE);
			holder.leftContent.setVisibility(View.VISIBLE);
			holder.rightContent.setVisibility(View.VISIBLE);
			// With this mask set, TextView linkifies web addresses, emails and phone numbers when
			// the text is set below.
			holder.rightContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
			holder.leftContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
			try {
				holder.rightContent.setMovementMethod(LinkMovementMethod.getInstance());// 改变文本组件为可链接文本
				holder.leftContent.setMovementMethod(LinkMovementMethod.getInstance());// 改变文本组件为可链接文本
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (type == 1) {
				// 接收短信
				holder.leftLayout.setVisibility(View.VISIBLE);

				SpannableStringBuilder ssb = this.highlighter.highlight(bean.getShowStr());
				// Only the matched message with a non-blank keyword gets highlighted text; every
				// other row shows plain text.
				if (this.matchMsgId == bean.getId() && this.searchKeyword != null && this.searchKeyword.trim().length() > 0 && ssb != null) {
					this.holder.leftContent.setText(ssb);
				} else {
					this.holder.leftContent.setText(bean.getShowStr());
				}
				this.holder.rightContent.setText("");
				holder.leftContent.setMovementMethod(null);// 改变文本组件为不可链接文本
				holder.leftDate.setVisibility(View.VISIBLE);
				holder.leftDate.setText(CommonUtil.formatTimeStampString(bean.getDate()));
				if (isLocked) {
					ThemeUtils.setViewBackground(holder.leftLayout, "bg_received_collect");
				} else {
					ThemeUtils.setViewBackground(holder.leftLayout, "bg_received");
				}
				// Hidden first so that a recycled row keeps no icon unless the number check below
				// shows one.
				holder.leftMultiNumberIcon.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(bean.getSmsPhone())) {
					int phoneLength = bean.getSmsPhone().length(); // 获取电话号码的长度
					// A number that starts with the multi-number prefix and is longer than 9
					// characters holds an extension digit at index 8. The digits 1, 2 and 3 pick
					// icons f1 to f3, and any other digit hides the icon. For example, if index 8
					// holds '2', multi_number_f2 is shown. The character there must be a digit for
					// Integer.valueOf to parse it.
					if (bean.getSmsPhone().startsWith(CommonUtil.getTextResIdToStr(context, R.string.mulit_number_prefix)) && phoneLength > 9) {
						int denpendId = Integer.valueOf(bean.getSmsPhone().substring(8, 9)); // 获取分机的id
						// 多号码的图标
						LogUtils.e("lmh", "-----副号收件箱1-----" + bean.getSmsPhone());
						LogUtils.e("lmh", "-----副号收件箱2-----" + denpendId);
						if (denpendId == 1) {
							holder.leftMultiNumberIcon.setVisibility(View.VISIBLE);
							holder.leftMultiNumberIcon.setBackgroundResource(R.drawable.multi_number_f1); // 背景图标
						} else if (denpendId == 2) {
							holder.leftMultiNumberIcon.setVisibility(View.VISIBLE);
							holder.leftMultiNumberIcon.setBackgroundResource(R.drawable.multi_number_f2); // 背景图标
						} else if (denpendId == 3) {
							holder.leftMultiNumberIcon.setVisibility(View.VISIBLE);
							holder.leftMultiNumberIcon.setBackgroundResource(R.drawable.multi_number_f3); // 背景图标
						} else {
							holder.leftMultiNumberIcon.setVisibility(View.GONE);
						}
					}
				}
			} else {
				// 发送短信
				holder.rightDate.setVisibility(View.VISIBLE);
				// Types 2 and 4 and above show the stored text unchanged. Type 3 appends the draft
				// label.
				String showStr = "";
				if (type == 2) {
					// 已发短信
					showStr = bean.getShowStr();
				} else if (type == 3) {
					// 草稿短信
					showStr = bean.getShowStr() + draftLabel;
					// INVISIBLE rather than GONE hides the draft's date but keeps its space in the
					// layout.
					holder.rightDate.setVisibility(View.INVISIBLE);
				} else {
					// 待发短信
					showStr = bean.getShowStr();
				}

				holder.rightLayout.setVisibility(View.VISIBLE);
				// Highlighting runs on the final text, including any draft label.
				SpannableStringBuilder ssb = this.highlighter.highlight(showStr);
				if (this.showRecipients) {
					// When a number has this fixed prefix and is longer than 9 characters, the
					// part from index 9 is looked up as a contact. The bean's display name is then
					// overwritten with the number's display prefix, a dash, and either the contact
					// name or, when no contact matches, the bare number.
					if ((bean.getSmsPhone() != null) && (bean.getSmsPhone().startsWith("10658213")) && (bean.getSmsPhone().length() > 9)) {
						String num = bean.getSmsPhone().substring(9, bean.getSmsPhone().length());
						ContactBean cb = ContactManager2.getInstance().getContactByNumber(num);
						if (cb != null) {
							bean.setSmsName(SmsUtil.getDisplayPrefixByNumber(bean.getSmsPhone()) + "-" + cb.getName());
						} else {
							bean.setSmsName(SmsUtil.getDisplayPrefixByNumber(bean.getSmsPhone()) + "-" + num);
						}
					}
					String recipients = null;
					// The header uses the name that may have just been updated. For name N and
					// phone 123 it reads "(To:N", newline, "123)" and is followed directly by the
					// message text. With highlighting, the header is prepended as plain text to
					// the spannable.
					recipients = "(To:" + bean.getSmsName() + "\n" + bean.getSmsPhone() + ")";
					if (this.matchMsgId == bean.getId() && this.searchKeyword != null && this.searchKeyword.trim().length() > 0 && ssb != null) {
						this.holder.rightContent.setText(new SpannableStringBuilder(recipients).append(ssb));
					} else {
						this.holder.rightContent.setText(recipients + showStr);
					}
				} else {
					if (this.matchMsgId == bean.getId() && this.searchKeyword != null && this.searchKeyword.trim().length() > 0 && ssb != null) {
						this.holder.rightContent.setText(ssb);
					} else {
						this.holder.rightContent.setText(showStr);
					}
				}
				this.holder.leftContent.setText("");
				holder.rightContent.setMovementMethod(null);// 改变文本组件为不可链接文本
				holder.rightDate.setText(CommonUtil.formatTimeStampString(bean.getDate()));// 日期
				if (isLocked) {
					ThemeUtils.setViewBackground(holder.rightLayout, "bg_sent_collect");
				} else {
					ThemeUtils.setViewBackground(holder.rightLayout, "bg_sent");
				}

				// 判断多号发件箱
				holder.rightMultiNumberIcon.setVisibility(View.GONE);
				// Uses the same extension-digit rule as the received branch, applied to the
				// right-hand icon.
				if (!TextUtils.isEmpty(bean.getSmsPhone())) {
					int phoneLength = bean.getSmsPhone().length(); // 获取电话号码的长度
					if (bean.getSmsPhone().startsWith(CommonUtil.getTextResIdToStr(context, R.string.mulit_number_prefix)) && phoneLength > 9) {
						int denpendId = Integer.valueOf(bean.getSmsPhone().substring(8, 9)); // 获取分机的id
						// 多号码的图标
						LogUtils.e("lmh", "-----副号发件箱1-----" + bean.getSmsPhone());
						LogUtils.e("lmh", "-----副号发件箱2-----" + denpendId);
						if (denpendId == 1) {
							holder.rightMultiNumberIcon.setVisibility(View.VISIBLE);
							holder.rightMultiNumberIcon.setBackgroundResource(R.drawable.multi_number_f1); // 背景图标
						} else if (denpendId == 2) {
							holder.rightMultiNumberIcon.setVisibility(View.VISIBLE);
							holder.rightMultiNumberIcon.setBackgroundResource(R.drawable.multi_number_f2); // 背景图标
						} else if (denpendId == 3) {
							holder.rightMultiNumberIcon.setVisibility(View.VISIBLE);
							holder.rightMultiNumberIcon.setBackgroundResource(R.drawable.multi_number_f3); // 背景图标
						} else {
							holder.rightMultiNumberIcon.setVisibility(View.GONE);
						}
					}
				}
			}

			// mms
			this.holder.leftImage.setVisibility(View.GONE);
			// Every MMS control is hidden first so that a recycled row keeps no thumbnail, play
			// icon or download control; only MMS rows turn them back on.
			this.holder.rightImage.setVisibility(View.GONE);
			this.holder.rightPlayIcon.setVisibility(View.GONE);
			this.holder.leftPlayIcon.setVisibility(View.GONE);
			this.holder.downloadButton.setVisibility(View.GONE);
			this.holder.downloadingLabel.setVisibility(View.GONE);
			if (bean.isMMS()) {
				// 彩信
				Boolean mmsIsLocked = SmsUtil.getMmsLockedStatusByMsgId(String.valueOf(bean.getId()), context);
				if (type == 1) {
					// 彩信接收箱
					if (bean.isHasDown()) {
						// 彩信已接收完毕
						holder.leftDate.setVisibility(View.VISIBLE);
						holder.downloadButton.setVisibility(View.GONE);
						holder.downloadingLabel.setVisibility(View.GONE);
						holder.leftPlayIcon.setVisibility(View.VISIBLE);

						String msgStr = bean.getShowStr(); // 彩信主题
						// The subject and the body are joined with no separator. If the result is
						// blank, the content view is hidden instead of being shown empty.
						if (bean.getMmsText() != null && !"".equals(bean.getMmsText().trim())) {
							msgStr = msgStr + bean.getMmsText(); // 彩信内容
						}
						if (msgStr != null && !"".equals(msgStr.trim())) {
							holder.leftContent.setText(msgStr);
						} else {
							holder.leftContent.setVisibility(View.GONE);
						}
						holder.leftContent.setMovementMethod(null);// 改变文本组件为不可链接文本

						if (bean.getMms_part_id() > 0 && bean.getMmsType() != null && bean.getMmsType().contains("image")) {
							holder.leftImage.setVisibility(View.VISIBLE);
							Bitmap map = ImageUtil.createThumbnailBitmap(context, Uri.parse("content://mms/part/" + bean.getMms_part_id()));
							holder.leftImage.setImageBitmap(map);
						}
						// For MMS rows, this MMS lock status, not the SMS one above, sets the
						// final bubble background.
						if (mmsIsLocked) {
							ThemeUtils.setViewBackground(holder.leftLayout, "bg_received_collect");
						} else {
							ThemeUtils.setViewBackground(holder.leftLayout, "bg_received");
						}
					} else {
						// 彩信未下载，显示大小、过期时间和下载按钮
						String sizeStr = sizeLabel + String.valueOf((bean.getMmsSize() + 1023L) / 1024) + kilobyteLabel;
						String expString = CommonUtil.formatTimeStampString(bean.getExp_date());
						// The size is rounded up to whole kilobytes: 1500 bytes gives (1500 +
						// 1023) / 1024 = 2, 1024 bytes gives 1, and 0 bytes gives 0.
						holder.leftContent.setText(sizeStr + "\n" + expireLabel + expString);
						holder.downloadButton.setVisibility(View.VISIBLE);
						holder.downloadingLabel.setVisibility(View.GONE);
						// The received date is hidden, and the content shows the expiry time
						// instead.
						holder.leftDate.setVisibility(View.GONE);
						// A new listener is attached on each bind so that a recycled button
						// downloads the message bound now, not an earlier one.
						holder.downloadButton.setOnClickListener(new MmsDownloadClickListener(SmsMessageAdapter.this, holder.downloadingLabel, bean));

						// In this state the button is swapped for the downloading label, which is
						// the same result a tap produces.
						if (bean.getSTATUS() == 129) {
							// 彩信接收状态129(接收处理中)
							holder.downloadButton.setVisibility(View.GONE);
							holder.downloadingLabel.setVisibility(View.VISIBLE);
						}
					}
				} else {
					// 彩信发件箱、草稿箱
					String msgStr = null;
					// msgStr stays null for outgoing types other than 2, 3 and 4, so only the MMS
					// text, if any, is shown for them.
					if (type == 2) {
						// 已发彩信
						msgStr = bean.getShowStr();
					} else if (type == 3) {
						// 草稿彩信
						msgStr = bean.getShowStr() + draftLabel;
					} else if (type == 4) {
						int response_status = bean.getRESPONSE_STATUS();
						// 待发彩信, 128 为响应状态 OK
						if (response_status == 128 || response_status == 0) {
							// 等待发送的状态
							msgStr = bean.getShowStr() + notSentLabel;
						} else {
							// 发送失败的状态
							msgStr = bean.getShowStr() + sendFailLabel;
						}
					}
					holder.rightPlayIcon.setVisibility(View.VISIBLE);
					// The null guard keeps the word "null" out of the bubble when only the MMS
					// text exists.
					if (bean.getMmsText() != null && !"".equals(bean.getMmsText().trim())) {
						msgStr = (msgStr != null ? msgStr : "") + bean.getMmsText();
					}

					// A blank result hides the content view, and the next bind makes it visible
					// again.
					if (msgStr != null && !"".equals(msgStr.trim())) {
						this.holder.rightContent.setText(msgStr);
					} else {
						this.holder.rightContent.setVisibility(View.GONE);
					}

					holder.rightContent.setMovementMethod(null);// 改变文本组件为不可链接文本
					if (bean.getMms_part_id() > 0 && bean.getMmsType() != null && bean.getMmsType().contains("image")) {
						this.holder.rightImage.setVisibility(View.VISIBLE);
						Bitmap map = ImageUtil.createThumbnailBitmap(context, Uri.parse("content://mms/part/" + bean.getMms_part_id()));
						holder.rightImage.setImageBitmap(map);
					}
					if (mmsIsLocked) {
						ThemeUtils.setViewBackground(holder.rightLayout, "bg_sent_collect");
					} else {
						ThemeUtils.setViewBackground(holder.rightLayout, "bg_sent");
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * Swaps in the list without refreshing, leaving it to the caller to notify the adapter
	 * afterwards.
	 */
	public final void setItemsWithoutNotify(ArrayList<MessageItem> list) {
		this.messages = list;
	}

}
