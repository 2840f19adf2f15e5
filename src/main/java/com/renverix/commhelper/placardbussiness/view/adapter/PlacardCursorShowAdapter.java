/*
 * Binds cursor rows of sent-history records into list rows. newView inflates a row layout and
 * stores its three child views in a ViewHolder tag. bindView reads the storeTime, content and
 * status columns of the current row into those views. When setHighlightKeyword has set a non-empty
 * keyword, the content text is replaced by HighLightUtils' highlighted version, so the keyword has
 * to be set before the list is bound or refreshed for it to show.
 */
package com.renverix.commhelper.placardbussiness.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.HighLightUtils;

/**
 * 查询通讯助手_群发历史记录cursor展示列表适配器
 */
public class PlacardCursorShowAdapter extends CursorAdapter {
	private Context context;

	private String errorMessage = "获取历史公告出错";

	private Animation animation = null;

	/**
	 * An empty string turns highlighting off. If this is null, bindView throws after it has
	 * already set the plain text and time, and its catch swallows the error.
	 */
	private String highlightKeyword = "";

	public PlacardCursorShowAdapter(Context context, Cursor data) {
		// The true flag asks CursorAdapter to requery automatically when the cursor's content
		// changes.
		super(context, data, true);
		this.context = context;
		animation = AnimationUtils.loadAnimation(context,
				R.anim.msg_sending_anim);
	}

	@Override
	public void bindView(View convertView, Context context, Cursor cursor) {
		try {
			// The tag is set only by newView, so every view passed here has to have been created
			// by newView.
			final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			String timeText = cursor.getString(cursor
					.getColumnIndex("storeTime"));
			String messageText = cursor.getString(cursor
					.getColumnIndex("content"));
			String errorCode = cursor
					.getString(cursor
							.getColumnIndex("status"));
			viewHolder.contentText.setText(messageText);
			viewHolder.timeText.setText(CommonUtil.getDisplaySendTime(timeText));
			// Any status other than "0" hides the icon. A null status throws here and is caught
			// below, which leaves the row with only its text and time set.
			if (!errorCode.equals("0")) {
				viewHolder.statusIcon.setVisibility(View.INVISIBLE);
			}

			// 判断关键字是否为""
			if (highlightKeyword.length() > 0) {
				viewHolder.contentText.setText(HighLightUtils.highlight(messageText, highlightKeyword));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setHighlightKeyword(String keyword) {

		highlightKeyword = keyword;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final ViewHolder viewHolder = new ViewHolder();
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.txzsqy_current_cy_list_item, null);
		viewHolder.contentText = (TextView) convertView
				.findViewById(R.id.cy_content);
		viewHolder.timeText = (TextView) convertView.findViewById(R.id.msgTime);
		viewHolder.statusIcon = (ImageView) convertView
				.findViewById(R.id.statusv);
		convertView.setTag(viewHolder);
		return convertView;
	}

	/**
	 * Keeps the looked-up child views on the row, so bindView does not call findViewById again on
	 * recycled rows.
	 */
	private static final class ViewHolder {
		TextView contentText;
		TextView timeText;
		ImageView statusIcon;
	}

}
