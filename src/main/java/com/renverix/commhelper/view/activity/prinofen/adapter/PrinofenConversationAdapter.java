/*
 * Builds the conversation list, turning each cursor row into an item with the conversation title,
 * the other party's avatar, an unread badge, the date and time of last activity, and a preview of
 * the last message. newView inflates the item and tags it with a holder, and bindView fills it
 * from the row. Avatar paths come from contact records looked up by the target column through
 * getContact, which caches each lookup for the adapter's lifetime. A last message of type 2 is
 * previewed with a fixed localized string instead of its content.
 */
package com.renverix.commhelper.view.activity.prinofen.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.prinofen.PrinofenContactBean;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.image.LoadImage;

import java.util.HashMap;
import java.util.Map;

/**
 * 飞信会话列表的适配器
 */
public class PrinofenConversationAdapter extends CursorAdapter {

    private Context context;
    /**
     * Keyed by target id. A lookup that found no contact is stored as null too, so the database is
     * queried at most once per id.
     */
    private Map<String, PrinofenContactBean> contactCache = new HashMap<String, PrinofenContactBean>();

    public PrinofenConversationAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ConversationViewHolder holder = (ConversationViewHolder) view.getTag();

        holder.name.setText(cursor.getString(cursor.getColumnIndex("display_title")));
        String UserId = cursor.getString(cursor.getColumnIndex("target"));
        // 显示头像
        String photo_url = null;
        // getContact is called twice here; the second call is answered from the cache.
        if (getContact(UserId) != null) {
            photo_url = getContact(UserId).getIconUrl();
        }
        // 联系人头像存储位置
        if (TextUtils.isEmpty(photo_url) || photo_url.equals("null")) {
            holder.photo.setBackgroundResource(R.drawable.square);
            holder.photo.setImageResource(R.drawable.prinofen_head);
        } else {
            // Same split as for contact search: "/icons/u1.jpg" yields folder "/icons/" and file
            // "u1.jpg".
            String filePath = photo_url.substring(0, photo_url.lastIndexOf("/") + 1);
            String fileName = photo_url.substring(photo_url.lastIndexOf("/") + 1, photo_url.length());
            Drawable pic = LoadImage.loadImageFromLocal(filePath, fileName);

            if (pic != null) {
                holder.photo.setImageBitmap(CommonUtil.toRoundCorner(((BitmapDrawable) pic).getBitmap(), 7));
                holder.photo.setBackgroundDrawable(null);
            } else {
                holder.photo.setBackgroundResource(R.drawable.square);
                holder.photo.setImageResource(R.drawable.prinofen_head);
            }
        }

        String unCount = cursor.getString(cursor.getColumnIndex("unread_count"));
        LogUtils.d("PrinofenConversationAdapter", "-----飞信会话列表未读消息数-------" + unCount);
        holder.unreadCount.setText(unCount);

        // The badge shows only for a count above zero, such as "3"; empty text or "0" hides it.
        if (!TextUtils.isEmpty(unCount) && Integer.valueOf(unCount) > 0) {
            holder.unreadCount.setVisibility(View.VISIBLE);
        } else {
            holder.unreadCount.setVisibility(View.GONE);
        }

        String timeMillisStr = cursor.getString(cursor.getColumnIndex("last_active_date"));
        // Both labels come from the same millisecond value, one formatted by the month helper and
        // the other by the day-time helper.
        Long time = BackgroundUtil.GetTimeInMillis(timeMillisStr);
        holder.date.setText(CommonUtil.formatMonthStampString(time));
        holder.time.setText(CommonUtil.formatDayTimeStampString(time));

        int sendType = cursor.getInt(cursor.getColumnIndex("message_type"));
        // fetion图片消息显示特殊内容
        String lastMsgCon = cursor.getString(cursor.getColumnIndex("content"));
        if (sendType == 2) {
            holder.lastMessage.setText(this.context.getString(R.string.prinofen_image_message));
        } else {
            holder.lastMessage.setText(lastMsgCon);
        }

    }

    private final class ConversationViewHolder {

        ImageView photo;
        TextView unreadCount;
        TextView date;
        TextView time;
        TextView lastMessage;
        TextView name;
        TextView allMsgCount;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ConversationViewHolder holder = new ConversationViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.prinofen_conversation_item, null);
        holder.photo = (ImageView) view.findViewById(R.id.iv_prinofen_photo);
        holder.unreadCount = (TextView) view.findViewById(R.id.tv_prinofen_unreadcount);
        holder.date = (TextView) view.findViewById(R.id.tv_prinofen_date);
        holder.time = (TextView) view.findViewById(R.id.tv_prinofen_time);
        holder.lastMessage = (TextView) view.findViewById(R.id.tv_prinofen_last_msg_content);
        holder.name = (TextView) view.findViewById(R.id.tv_prinofen_name);
        holder.allMsgCount = (TextView) view.findViewById(R.id.tv_prinofen_all_msg_count);
        view.setTag(holder);
        return view;
    }

    /**
     * Synchronized so the check and the insert for one id happen together, and two callers cannot
     * both miss and query for the same id.
     */
    private synchronized PrinofenContactBean getContact(String jid) {
        if (!contactCache.containsKey(jid)) {
            contactCache.put(jid, PrinofenDBUtil.getPrinofenContactByUserID(context, jid));
        }
        return contactCache.get(jid);
    }
}
