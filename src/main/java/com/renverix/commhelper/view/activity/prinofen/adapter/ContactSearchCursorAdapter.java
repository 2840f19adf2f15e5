/*
 * Binds rows of a contact search cursor to list items inflated from one fixed layout. newView
 * builds each row and tags it with a holder of its child views. bindView reads that holder back
 * and fills in the avatar, display name and mobile number from the current cursor row. The adapter
 * starts with no cursor, so rows appear only once one is supplied. Avatars are loaded from the
 * local file named by the photo_path column and rounded at the corners; a default head image is
 * used when the path is empty, is the text "null", or yields no image.
 */
package com.renverix.commhelper.view.activity.prinofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ResourceCursorAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.image.LoadImage;

/**
 * 联系人查询列表适配器
 */
public class ContactSearchCursorAdapter extends ResourceCursorAdapter {

	private Context context;
	private SearchResultViewHolder viewHolder;

	public ContactSearchCursorAdapter(Activity context) {

		super(context, R.layout.list_prinofen_search, null);
		this.context = context;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		if (cursor == null) {
			return;
		}
		// 现在飞信已有的头像
		SearchResultViewHolder viewHolder = (SearchResultViewHolder) view.getTag();
		// 显示头像
		String photo_path = cursor.getString(cursor.getColumnIndex("photo_path"));
		if (TextUtils.isEmpty(photo_path) || photo_path.equals("null")) {
			viewHolder.dirHead.setBackgroundResource(R.drawable.square);
			viewHolder.dirHead.setImageResource(R.drawable.prinofen_head);
		} else {
			// Splits the path at its last slash, so "/photos/a.png" gives folder "/photos/" and
			// name "a.png"; with no slash the folder is empty and the name is the whole path.
			String filePath = photo_path.substring(0, photo_path.lastIndexOf("/") + 1);
			String fileName = photo_path.substring(photo_path.lastIndexOf("/") + 1, photo_path.length());

			Drawable pic = LoadImage.loadImageFromLocal(filePath, fileName);
			if (pic != null) {

				viewHolder.dirHead.setImageBitmap(CommonUtil.toRoundCorner(
						((BitmapDrawable) pic).getBitmap(), 7));
				viewHolder.dirHead.setBackgroundDrawable(null);
			} else {
				viewHolder.dirHead.setBackgroundResource(R.drawable.square);
				viewHolder.dirHead.setImageResource(R.drawable.prinofen_head);
			}

		}
		// 显示用户名
		viewHolder.userId = Integer.parseInt(cursor.getString(cursor
				.getColumnIndex("user_id")));
		String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
		String localName = cursor.getString(cursor.getColumnIndex("local_name"));
		String useId = cursor.getString(cursor.getColumnIndex("user_id"));
		String showName = "";
		// Display name prefers local_name, then nick_name, then the user_id text. When all three
		// columns are null the name stays empty, and if the chosen value is null the text view is
		// left as it was.
		if (nickName != null || localName != null || useId != null) {
			if (!TextUtils.isEmpty(localName)) {
				showName = localName;
			} else if (!TextUtils.isEmpty(nickName)) {
				showName = nickName;
			} else {
				showName = useId;
			}
		}
		if (showName != null) {
			viewHolder.dirName.setText(showName);
		}
		// 显示电话
		viewHolder.dirNumber.setText(cursor.getString(cursor.getColumnIndex("mobile_no")));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = super.newView(context, cursor, parent);
		// The field keeps only the holder of the most recently created row; bindView always reads
		// each row's own holder from its tag.
		viewHolder = new SearchResultViewHolder();
		viewHolder.contactGroupRow = view.findViewById(R.id.contact_group_row);
		viewHolder.dirName = (TextView) view.findViewById(R.id.dir_name);
		viewHolder.dirNumber = (TextView) view.findViewById(R.id.dir_number);
		viewHolder.dirHead = (ImageView) view.findViewById(R.id.dir_head);
		viewHolder.dirHeadFont = (TextView) view.findViewById(R.id.dir_head_font);
		view.setTag(viewHolder);
		return view;
	}

	final class SearchResultViewHolder {

		View contactGroupRow;
		TextView dirName;
		TextView dirNumber;
		ImageView dirHead;
		TextView dirHeadFont;
		int userId;
	}
}
