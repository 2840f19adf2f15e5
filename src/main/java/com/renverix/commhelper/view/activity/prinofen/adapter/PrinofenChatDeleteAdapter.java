/*
 * Shows chat messages with a selection checkbox per row, so the user can pick messages by their
 * _id column for deletion. bindView places each message on the left or right side by send_flag, as
 * the chat view does, but always as text. It also sets the checkbox image from the selected-id
 * set, which toggleSelection, selectAll and clearSelection change. selectAll copies from a second
 * set that loadAllIds fills by walking a cursor, so loadAllIds must run on the current data before
 * selectAll can pick anything. Callers read the live selection through getSelectedIds.
 */
package com.renverix.commhelper.view.activity.prinofen.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;

import java.util.HashSet;

/**
 * 消息Adapter
 */
public class PrinofenChatDeleteAdapter extends CursorAdapter {

    private Context context;
    /**
     * Ids of the rows currently checked. bindView consults this set on every bind, so a reused
     * row's checkbox always matches its own message id.
     */
    private HashSet<Integer> selectedIds = new HashSet<Integer>();
    /**
     * Every _id seen by the last loadAllIds call; it stays empty until that method runs.
     */
    private HashSet<Integer> allIds = new HashSet<Integer>();

    public PrinofenChatDeleteAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        ChatDeleteViewHolder holder = (ChatDeleteViewHolder) view.getTag();

        String msgText = cursor.getString(cursor.getColumnIndex("content"));
        String wap_send_flag = cursor.getString(cursor.getColumnIndex("send_flag"));
        String timeForamt = cursor.getString(cursor.getColumnIndex("create_date"));

        // 先全部设置为不可见
        holder.leftLayout.setVisibility(View.GONE);
        holder.rightLayout.setVisibility(View.GONE);

        // 设置聊天数据
        holder.leftContent.setVisibility(View.VISIBLE);
        holder.rightContent.setVisibility(View.VISIBLE);
        // 将消息中的网址和电话号码转化成超链接
        holder.rightContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        holder.leftContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        // 使链接可以点击
        try {
            holder.rightContent.setMovementMethod(LinkMovementMethod.getInstance());
            holder.leftContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (wap_send_flag.equals("1")) {// 成聊天人数据
            holder.leftLayout.setVisibility(View.VISIBLE);

            holder.leftContent.setText(msgText);
            // Cleared after the text is set, so the visible message ends the bind with no movement
            // method, whatever setting the text did.
            holder.leftContent.setMovementMethod(null);
            // 隐藏自己的文本
            holder.rightContent.setText("");
            holder.leftDate.setText(formatTime(timeForamt));
        } else if (wap_send_flag.equals("0")) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightDate.setVisibility(View.VISIBLE);
            // 设置聊天人内容为空
            holder.leftContent.setText("");
            holder.rightContent.setText(msgText);
            holder.rightContent.setMovementMethod(null);
            holder.rightDate.setText(formatTime(timeForamt));
        }

        // The row's _id is stored in the holder so toggleSelection can tell which message a tapped
        // view shows.
        holder.id = cursor.getInt(cursor.getColumnIndex("_id"));
        if (selectedIds.contains(holder.id)) {
            holder.checkbox.setBackgroundResource(R.drawable.common_list_checkbox_checked);
        } else {
            holder.checkbox.setBackgroundResource(R.drawable.common_list_checkbox_normal);
        }

    }

    private static final class ChatDeleteViewHolder {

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
        int id;
        ImageView checkbox;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        final ChatDeleteViewHolder viewHolder = new ChatDeleteViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.sms_chat_delete_item, null);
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
        viewHolder.leftImagePlay = (ImageView) view.findViewById(R.id.linkman_msg_talk_left_image_play);
        viewHolder.rightImagePlay = (ImageView) view.findViewById(R.id.linkman_msg_talk_right_image_play);

        viewHolder.downloadButton = (Button) view.findViewById(R.id.btn_download_msg);
        viewHolder.downloadingLabel = (TextView) view.findViewById(R.id.label_downloading);

        viewHolder.leftMultiNumber = (ImageView) view.findViewById(R.id.linkman_msg_talk_left_multinumber);
        viewHolder.rightMultiNumber = (ImageView) view.findViewById(R.id.linkman_msg_talk_right_multinumber);

        viewHolder.sendFlag = (ImageView) view.findViewById(R.id.msg_send_flag);
        viewHolder.checkbox = ((ImageView) view.findViewById(R.id.Usercheckbox));
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Same fallback as in the chat view: create_date text that cannot be parsed is shown
     * unformatted.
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

    /**
     * Flips the tapped row's id in the selection and redraws only that row's checkbox without
     * rebinding the list. It returns the new selection size; for example, unchecking the only
     * checked row returns 0.
     */
    public final int toggleSelection(View itemView) {
        ChatDeleteViewHolder holder = (ChatDeleteViewHolder) itemView.getTag();
        if (selectedIds.contains(holder.id)) {
            selectedIds.remove(holder.id);
            holder.checkbox.setBackgroundResource(R.drawable.common_list_checkbox_normal);
        } else {
            selectedIds.add(holder.id);
            holder.checkbox.setBackgroundResource(R.drawable.common_list_checkbox_checked);
        }
        return selectedIds.size();
    }

    /**
     * Replaces the selection with every id from loadAllIds and rebinds the visible rows so their
     * checkboxes update.
     */
    public final void selectAll() {
        selectedIds.clear();
        selectedIds.addAll(allIds);
        notifyDataSetChanged();
    }

    /**
     * Empties the selection, then rebinds the visible rows so each checkbox is drawn unchecked.
     */
    public final void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own set, not a copy, so changes made by the caller alter the
     * selection.
     */
    public final HashSet<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Walks the cursor from its first row and records each _id. A null or empty cursor leaves the
     * set empty, and an exception stops the walk while keeping the ids already read. The cursor is
     * left moved away from its starting position.
     */
    public final void loadAllIds(Cursor cursor) {
        allIds.clear();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    allIds.add(id);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        }
    }
}
