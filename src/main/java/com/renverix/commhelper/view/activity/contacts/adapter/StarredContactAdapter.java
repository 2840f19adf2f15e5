/*
 * Lists contacts, each with a name and an avatar. A contact with a photo id has its photo loaded
 * asynchronously by Universal Image Loader from the system contacts URI, with a new
 * AvatarLoadListener per request. Any other contact shows the last name character accepted by
 * GetPingYin.isHanzi, or the default head image when there is none.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.GetPingYin;

import java.util.List;

/**
 * 收藏联系人适配器
 * 
 * 
 */
public final class StarredContactAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ContactBean> contacts;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public StarredContactAdapter(Context context, List<ContactBean> contacts) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The default head image is shown while loading, for an empty URI and on failure. Nothing
		// is cached in memory or on disk, and photos are drawn through RoundedBitmapDisplayer with
		// a corner radius of 10.
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage)
				.showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage)
				.cacheInMemory(false)
				.cacheOnDisk(false)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
				.build();
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		// The list must be non-null; unlike the search adapter, this adapter does not treat null
		// as empty.
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	/**
	 * Replaces the list without notifying; callers must call notifyDataSetChanged to redraw.
	 */
	public void setContacts(List<ContactBean> contacts) {
		this.contacts = contacts;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StarredViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new StarredViewHolder();
			convertView = inflater.inflate(R.layout.starred_contact_child_rows,
					null);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.dir_head);
			viewHolder.initialText = (TextView) convertView
					.findViewById(R.id.dir_head_font);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StarredViewHolder) convertView.getTag();
		}
		// 设置联系人信息
		final ContactBean bean = contacts.get(position);
		// A positive photo id selects the photo path; zero or a negative id falls back to the
		// initial.
		if (bean.getPhotoId() > 0) {
			// 有头像
			viewHolder.initialText.setVisibility(View.GONE);
			final String uri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, bean.getId())
					.toString();
			imageLoader.displayImage(uri, viewHolder.avatar, options,
					new AvatarLoadListener(this));
			// Clears the square background that a recycled initial-style row may have left.
			viewHolder.avatar.setBackgroundDrawable(null);
		} else {
			// 无头像则显示姓名中最后一个汉字
			imageLoader.cancelDisplayTask(viewHolder.avatar);
			// The cancel above stops a photo request, started when this recycled view showed
			// another contact, from overwriting the initial later.
			viewHolder.avatar.setBackgroundResource(R.drawable.square);
			boolean outRet = false;
			String name = bean.getName();
			if (name != null) {
				// Scans from the end for the last character GetPingYin.isHanzi accepts; a null or
				// empty name yields none.
				for (int i = name.length() - 1; i >= 0; i--) {
					char char1 = name.charAt(i);
					if (GetPingYin.isHanzi(char1)) {
						outRet = true;
						viewHolder.initialText
								.setText(String.valueOf(char1));
						break;
					}

				}
			}
			// With no initial, the text is hidden and the default head image is shown. Otherwise
			// the image is cleared so only the square and the initial remain.
			if (!outRet) {
				viewHolder.initialText.setVisibility(View.GONE);
				viewHolder.initialText.setText(null);
				viewHolder.avatar.setImageResource(R.drawable.headimage);
			} else {
				viewHolder.initialText.setVisibility(View.VISIBLE);
				viewHolder.avatar.setImageBitmap(null);
			}
		}

		viewHolder.nameText.setText(bean.getName());

		return convertView;
	}

	final class StarredViewHolder {
		private TextView initialText;
		private ImageView avatar;
		private TextView nameText;
	}
}
