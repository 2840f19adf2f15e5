/*
 * Renders one chat message per cursor row as a bubble on the left or right of the row, chosen by
 * the send_flag column: "1" uses the left side, and "0" uses the right side with a send-status
 * icon. newView inflates the row and stores its child views in a holder tag. bindView first resets
 * every side and image view to a default visibility, because rows are reused, and then shows the
 * matching side. Messages of type 2 carry an image file path and display as a thumbnail, or as a
 * fixed notice once the file no longer exists. Dates go through a helper that falls back to the
 * raw column text.
 */
package com.renverix.commhelper.view.activity.prinofen.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.FileUtils;
import com.renverix.commhelper.util.sms.ImageUtil;

public class PrinofenChatAdapter extends CursorAdapter {

	 private Context context;
	 /**
	  * Shown in place of an image message whose stored file path no longer points to an existing
	  * file.
	  */
	 private String imageDeletedText = "图片已经删除";
	 /** 消息正在发送中Animation */
	 private Animation sendingAnimation = null;

	 public PrinofenChatAdapter(Context context) {

		  super(context, null);
		  this.context = context;
		  // Loaded once here and shared by every row whose message is still being sent.
		  sendingAnimation = AnimationUtils.loadAnimation(context, R.anim.msg_sending_anim);
	 }

	 @Override
	 public void bindView(View view, Context context, Cursor cursor) {

		  ChatViewHolder holder = (ChatViewHolder) view.getTag();

		  String msgText = cursor.getString(cursor.getColumnIndex("content"));
		  String contactInfo = cursor.getString(cursor.getColumnIndex("send_flag"));
		  String timeForamt = cursor.getString(cursor.getColumnIndex("create_date"));
		  int chatDataType = cursor.getInt(cursor.getColumnIndex("message_type"));

		  // 先全部设置为不可见
		  holder.leftLayout.setVisibility(View.GONE);
		  holder.rightLayout.setVisibility(View.GONE);

		  // 设置聊天数据
		  holder.leftContent.setVisibility(View.VISIBLE);
		  holder.rightContent.setVisibility(View.VISIBLE);
		  // Image views start hidden and text views visible. The image branches below flip these
		  // only when the file exists, so a reused row never keeps an earlier thumbnail.
		  holder.leftImage.setVisibility(View.GONE);
		  holder.leftImagePlay.setVisibility(View.GONE);
		  holder.rightImage.setVisibility(View.GONE);
		  holder.rightImagePlay.setVisibility(View.GONE);

		  // 禁止文本内容获得焦点，焦点会干扰ListView的选择
		  try {
			   holder.rightContent.setFocusable(false);
			   holder.leftContent.setFocusable(false);
			   holder.rightContent.setMovementMethod(null);
			   holder.leftContent.setMovementMethod(null);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }

		  // A send_flag other than "1" or "0" matches neither branch, leaving both sides hidden
		  // and the row blank.
		  if (contactInfo.equals("1")) {// 成聊天人数据
			   holder.leftLayout.setVisibility(View.VISIBLE);
			   holder.leftContent.setMovementMethod(null);
			   if (chatDataType == 2) {// 图片类型的消息
					// verify if the image still exists.
					if (FileUtils.checkFileExist(msgText)) {
						 holder.leftImage.setVisibility(View.VISIBLE);
						 holder.leftImagePlay.setVisibility(View.VISIBLE);
						 holder.leftContent.setVisibility(View.GONE);
						 // For type 2 messages the content column holds the image's file path, and
						 // a thumbnail bitmap is built from it on each bind.
						 holder.leftImage.setImageBitmap(ImageUtil.createThumbnailBitmap(context,
								   msgText));
					} else {
						 holder.leftContent.setText(imageDeletedText);
					}
			   } else {
					holder.leftContent.setText(msgText);
			   }
			   holder.rightContent.setText("");// 隐藏自己的文本
			   holder.leftDate.setText(formatTime(timeForamt));
		  } else if (contactInfo.equals("0")) {
			   holder.rightLayout.setVisibility(View.VISIBLE);
			   holder.rightDate.setVisibility(View.VISIBLE);
			   holder.leftContent.setText("");// 设置聊天人内容为空
			   // Same image handling as the left side, applied to the right-hand views.
			   if (chatDataType == 2) {
					if (FileUtils.checkFileExist(msgText)) {
						 holder.rightImage.setVisibility(View.VISIBLE);
						 holder.rightImagePlay.setVisibility(View.VISIBLE);
						 holder.rightContent.setVisibility(View.GONE);
						 holder.rightImage.setImageBitmap(ImageUtil.createThumbnailBitmap(context,
								   msgText));
					} else {
						 holder.rightContent.setText(imageDeletedText);
					}
			   } else {
					holder.rightContent.setText(msgText);
			   }
			   holder.rightContent.setMovementMethod(null);
			   holder.rightDate.setText(formatTime(timeForamt));

			   // 显示消息发送图标
			   holder.sendFlag.setVisibility(View.VISIBLE);
			   int sendStatus = cursor.getInt(cursor.getColumnIndex("send_status"));
			   // 显示发送状态
			   ImageView statusV = (ImageView) view.findViewById(R.id.msg_send_flag);
			   // The icon is found by the same id as the holder's sendFlag view. Status 0, 1 and 3
			   // set a static icon and clear any running animation, since a reused row may still
			   // be animating. Status 2 sets the waiting icon and starts the shared sending
			   // animation. Any other value shows the delivered icon.
			   switch (sendStatus) {
					case 0:
						 statusV.setBackgroundResource(R.drawable.sms_pc);
						 statusV.clearAnimation();
						 break;
					case 1:
						 statusV.setBackgroundResource(R.drawable.sms_send_delivered);
						 statusV.clearAnimation();
						 break;
					case 2:
						 statusV.setBackgroundResource(R.drawable.sms_send_waiting);
						 statusV.startAnimation(sendingAnimation);
						 break;
					case 3:
						 statusV.setBackgroundResource(R.drawable.sms_send_failed);
						 statusV.clearAnimation();
						 break;
					default:
						 statusV.setBackgroundResource(R.drawable.sms_send_delivered);
						 statusV.clearAnimation();
						 break;
			   }
		  }

		  // 禁止文本内容获得焦点，ListView的焦点会失效
		  try {
			   // Applied again after the branches, so every bind ends with both text views
			   // unfocusable and without a movement method.
			   holder.rightContent.setFocusable(false);
			   holder.leftContent.setFocusable(false);
			   holder.rightContent.setMovementMethod(null);
			   holder.leftContent.setMovementMethod(null);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }
	 }

	 /**
	  * Holds child view references found once in newView and reused on every later bind of the
	  * same row.
	  */
	 private static final class ChatViewHolder {

		  RelativeLayout leftLayout;
		  TextView leftContent;
		  TextView leftDate;

		  RelativeLayout rightLayout;
		  TextView rightContent;
		  TextView rightDate;

		  TextView hiddenMsgId;
		  TextView hiddenSmsNumber;
		  TextView hiddenThreadId;
		  TextView hiddenMsgType;
		  TextView hiddenIsMms;

		  ImageView leftImage;
		  ImageView rightImage;
		  ImageView leftImagePlay;
		  ImageView rightImagePlay;

		  Button downloadButton;
		  TextView downloadingLabel;

		  ImageView leftMultiNumber;
		  ImageView rightMultiNumber;

		  ImageView sendFlag;
	 }

	 @Override
	 public View newView(Context context, Cursor cursor, ViewGroup parent) {

		  final ChatViewHolder viewHolder = new ChatViewHolder();
		  // Inflated with no parent, so the layout root's own layout parameters are not resolved
		  // against the list here.
		  View view = LayoutInflater.from(context).inflate(R.layout.linkman_msg_talk_item, null);
		  viewHolder.leftContent = (TextView) view.findViewById(R.id.linkman_msg_talk_left_content);
		  viewHolder.leftDate = (TextView) view.findViewById(R.id.linkman_msg_talk_left_date);
		  viewHolder.leftLayout = (RelativeLayout) view.findViewById(R.id.linkman_msg_talk_left);

		  viewHolder.rightContent = (TextView) view.findViewById(R.id.linkman_msg_talk_right_content);
		  viewHolder.rightDate = (TextView) view.findViewById(R.id.linkman_msg_talk_right_date);
		  viewHolder.rightLayout = (RelativeLayout) view.findViewById(R.id.linkman_msg_talk_right);

		  viewHolder.hiddenMsgId = (TextView) view.findViewById(R.id.hidden_msg_id);
		  viewHolder.hiddenSmsNumber = (TextView) view.findViewById(R.id.hidden_sms_number);
		  viewHolder.hiddenThreadId = (TextView) view.findViewById(R.id.hidden_msg_thread_id);
		  viewHolder.hiddenMsgType = (TextView) view.findViewById(R.id.hidden_msg_type);
		  viewHolder.hiddenIsMms = (TextView) view.findViewById(R.id.hidden_msg_is_mms);

		  viewHolder.leftImage = (ImageView) view.findViewById(R.id.linkman_msg_talk_left_image);
		  viewHolder.rightImage = (ImageView) view.findViewById(R.id.linkman_msg_talk_right_image);
		  viewHolder.leftImagePlay = (ImageView) view
					.findViewById(R.id.linkman_msg_talk_left_image_play);
		  viewHolder.rightImagePlay = (ImageView) view
					.findViewById(R.id.linkman_msg_talk_right_image_play);

		  viewHolder.downloadButton = (Button) view.findViewById(R.id.btn_download_msg);
		  viewHolder.downloadingLabel = (TextView) view.findViewById(R.id.label_downloading);

		  viewHolder.leftMultiNumber = (ImageView) view.findViewById(R.id.linkman_msg_talk_left_multinumber);
		  viewHolder.rightMultiNumber = (ImageView) view
					.findViewById(R.id.linkman_msg_talk_right_multinumber);

		  viewHolder.sendFlag = (ImageView) view.findViewById(R.id.msg_send_flag);
		  view.setTag(viewHolder);
		  return view;
	 }

	 /**
	  * Converts the create_date text to milliseconds and formats it. If either step throws, the
	  * unparsed column text is returned as is.
	  */
	 private static String formatTime(String timeMillisStr) {
		  String d = timeMillisStr;
		  try {
			   Long time = BackgroundUtil.GetTimeInMillis(timeMillisStr);
			   d = CommonUtil.formatTimeStampString(time);
		  } catch (Exception ex) {
		  }

		  return d;
	 }
}
