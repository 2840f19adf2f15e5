/*
 * Lists contacts with an avatar, name, number, looked-up location and a checkbox. Selection lives
 * in a map from number to name that CheckClickListener reads and changes, notifying
 * selectListener. A contact with a photo gets it from the contacts provider through the image
 * loader. Otherwise the avatar is the last Chinese character of the name over a square, or a
 * default image. The setters only swap references and do not refresh the list themselves.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.sms.listener.SmsActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmsContactSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<SmsContactInfo> contacts;
	private Context context;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Package-visible so CheckClickListener can call it; null means clicks change the selection
	 * silently.
	 */
	SmsActionListener selectListener;
	/**
	 * Keys are numbers and values are contact names; setSelectedNumbers replaces this with the
	 * caller's own map, which is then read and written directly.
	 */
	Map<String, String> selectedNumbers = new HashMap<String, String>();

	public void setSelectedNumbers(Map<String, String> selectedNumbers) {
		this.selectedNumbers = selectedNumbers;
	}

	public void setSelectListener(SmsActionListener selectListener) {
		this.selectListener = selectListener;
	}

	public final class ContactViewHolder {
		TextView nameView;
		TextView addressView;
		TextView numberView;
		ImageView headView;
		TextView headFontView;
		TextView groupView;
		CheckBox checkBox;
		View contactGroupRow;
	}

	public SmsContactSelectAdapter(Context context,
			List<SmsContactInfo> contacts) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The placeholder shows while loading, for empty URIs and on failure. Caching is off, so
		// every bind reloads the photo. Corners are rounded with radius 10.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage).cacheInMemory(false).cacheOnDisk(false)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		this.contacts = contacts;
	}

	public void setContacts(List<SmsContactInfo> contacts) {
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is not reached with a null list.
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts != null ? contacts.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;
		// A new row caches its child views in a holder stored as the tag. Recycled rows reuse that
		// holder, so every field below must be reset for the new contact.
		if (null == convertView) {
			holder = new ContactViewHolder();
			convertView = inflater.inflate(R.layout.group_row_sms_select,
					parent, false);
			holder.contactGroupRow = convertView
					.findViewById(R.id.contact_group_row);
			holder.groupView = (TextView) convertView
					.findViewById(R.id.contact_group);
			holder.nameView = (TextView) convertView.findViewById(R.id.dir_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.dir_address);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.dir_number);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.dir_head);
			holder.headFontView = (TextView) convertView
					.findViewById(R.id.dir_head_font);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.select);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		SmsContactInfo contact = (SmsContactInfo) getItem(position);

		if (contact != null) {
			holder.nameView.setText(contact.getName());

			// A positive photo id means the contact has a photo. The URI is built from the contact
			// id, not the photo id.
			if (contact.getPhotoId() > 0) {
				holder.headFontView.setVisibility(View.GONE);
				Uri uri = ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, contact.getId());
				imageLoader.displayImage(uri.toString(), holder.headView, displayOptions,
						new RoundCornerListener(this));
				// Clears the square background a recycled letter-avatar row may still carry.
				holder.headView.setBackgroundDrawable(null);
			} else {
				// Cancels any pending load on this recycled ImageView, so a late photo from a
				// previous contact cannot overwrite the letter avatar.
				imageLoader.cancelDisplayTask(holder.headView);
				holder.headView.setBackgroundResource(R.drawable.square);
				boolean hasHZ = false;
				String name = contact.getName();
				// Use the last Chinese character of the name as the avatar text
				if (name != null) {
					// Scans from the end and stops at the first Chinese character. For example,
					// "Ann 明" shows "明", while "Ann" finds none and falls back to the default
					// image.
					for (int i = name.length() - 1; i >= 0; i--) {
						char c = name.charAt(i);
						if (GetPingYin.isHanzi(c)) {
							holder.headFontView.setText(String.valueOf(c));
							hasHZ = true;
							break;
						}
					}
				}

				if (!hasHZ) {
					holder.headFontView.setVisibility(View.GONE);
					holder.headFontView.setText((String) null);
					holder.headView.setImageResource(R.drawable.headimage);
				} else {
					holder.headFontView.setVisibility(View.VISIBLE);
					// Removes any previous bitmap so the square background and the character show
					// through.
					holder.headView.setImageBitmap((Bitmap) null);
				}
			}

			String number = contact.getNumber();
			holder.numberView.setText(number);

			// The number is normalised before the location lookup, which runs on every bind. A
			// null result shows an empty address.
			CallerInfo callerInfo = PhoneNumberQuery
					.queryCallerInfo(StringOperate.getNumerToPhone(number));
			holder.addressView.setText(callerInfo != null? callerInfo
					.getStrLocation() : "");
			
			// The state is set in both cases because a recycled checkbox keeps its previous
			// checked state.
			if (selectedNumbers.containsKey(number)) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
			// A new listener on every bind replaces the recycled row's old one, so a click toggles
			// this row's number.
			holder.checkBox.setOnClickListener(new CheckClickListener(this,
					number, contact));
		}

		return convertView;
	}

}
