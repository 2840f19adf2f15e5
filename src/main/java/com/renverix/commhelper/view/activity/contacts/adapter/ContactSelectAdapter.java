/*
 * Backs a selectable contact list whose rows show an optional group header, a checkbox, a name
 * highlighted against a filter, a photo or a one-character placeholder, and a number summary.
 * Selection is a set of raw contact ids kept apart from the displayed list: setChecked, selectAll,
 * clearSelection and setSelectedIds change it, and getView reads it to tick each checkbox.
 * getSelectedContacts resolves those ids against the full contact list from ContactManager2, not
 * the list passed in. setFilterText drives both name highlighting and number matching in later
 * getView calls.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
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
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringHighLightUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContactSelectAdapter extends BaseAdapter {
	
	/**单号码标志*/
	public static int SINGLE_PHONE_TAG = -1;
	/**多号码标志*/
	public static int MULTI_PHONE_TAG = -2;

    /**
     * Holds raw contact ids, not positions; setSelectedIds replaces the set by reference, so later
     * changes made through this adapter also change the caller's set.
     */
    private Set<Long> selectedIds = new HashSet<Long>();

	private Context context;
	private LayoutInflater inflater;
	private List<ContactBean> contacts;

	/**
	 * Null until setFilterText is called; a null or blank value turns off name highlighting in
	 * getView.
	 */
	private String filterText;

	private StringHighLightUtil highlightUtil = new StringHighLightUtil();

    /**图像加载引擎*/
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	/**是否显示checkBox*/
	private boolean showCheckBox = true;
	
	/**
	 * 为显示列表设置适配器
	 * @param context 
	 * @param contacts 要显示的数据
	 * @param showCheckBox	是否显示checkbox
	 */
	public ContactSelectAdapter(Context context, List<ContactBean> contacts, boolean showCheckBox) {
		this.context = context;
		this.contacts = contacts;
		inflater = LayoutInflater.from(context);
		this.showCheckBox = showCheckBox;
		// The headimage placeholder shows while loading, for an empty URI and on failure; images
		// are cached in memory and on disk and drawn with a corner radius of 10.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.headimage) 
		.showImageForEmptyUri(R.drawable.headimage)
		.showImageOnFail(R.drawable.headimage)
		.cacheInMemory(true) 	
		.cacheOnDisk(true)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}
	
	/**
	 * Adding an id already present or removing one that is absent leaves the set unchanged; no
	 * refresh is triggered here, unlike selectAll and clearSelection.
	 */
	public void setChecked(boolean isChecked, long id) {
		if (isChecked) {
			selectedIds.add(id);
		} else {
			selectedIds.remove(id);
		}
	}

    public void setSelectedIds(Set<Long> ids) {
        selectedIds = ids;
    }

    /** 全选 */
    public void selectAll() {
        // Adds every contact in the displayed list while keeping any ids already selected,
        // including ones not in this list.
        for (ContactBean contact : contacts) {
        	selectedIds.add(contact.getRawContactId());
		}
        this.notifyDataSetChanged();
    }

    public Set<Long> getSelectedIds() {
        return selectedIds;
    }
    /**
     * 选中的联系人集合
     * @return
     */
    public ArrayList<ContactBean> getSelectedContacts() {
    	ArrayList<ContactBean> selectedContacts = new ArrayList<ContactBean>();
    	// Looks up the manager's full list, so a selected contact is found even when the current
    	// filter hides it.
    	List<ContactBean> contacts = ContactManager2.getInstance().getContacts();
		// The nested scan costs selected count times contact count; an id with no match is
		// skipped, and the result follows the set's iteration order rather than list order.
		for (Long contactId : selectedIds) {
			for (ContactBean contact : contacts) {
				if (contact.getRawContactId() == contactId) {
					selectedContacts.add(contact);
            		break;
				}
			}
		}
        return selectedContacts;
    }
    public int getSelectedCount() {
    	return selectedIds.size();
    }
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

	/**
	 * 查询时设置过滤字符
	 * @param filterText 过滤字符串
	 */
	public void setFilterText(String filterText) {
		// The text is used both for name highlighting and for the number match in getView.
		this.filterText = filterText;
		highlightUtil.setM_strMatch(this.filterText);
	}

	/**
	 * @return the number
	 */
	@Override
	public int getCount() {
		return contacts.size();
	}

	/**
	 * @param index
	 *            the index
	 * @return the item
	 */
	@Override
	public Object getItem(int index) {
		return contacts.get(index);
	}

	/**
	 * @param index
	 *            the index 
	 * @return the item's id
	 */
	@Override
	public long getItemId(int index) {
		// Position is used as the id, as in the other adapters here.
		return index;
	}

	/**
	 * 为列表项添加值
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ContactSelectViewHolder holder;
		if (null == convertView) {
			holder = new ContactSelectViewHolder();
			convertView = inflater.inflate(R.layout.group_contact_select, parent, false);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.contact_group);
            holder.groupRow = convertView.findViewById(R.id.contact_group_row);
            holder.nameView = (TextView) convertView.findViewById(R.id.dir_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.dir_number);
            holder.photoView = (ImageView) convertView.findViewById(R.id.dir_head);
            holder.headFontView = (TextView) convertView.findViewById(R.id.dir_head_font);
            holder.printingView = (TextView) convertView.findViewById(R.id.printing);
            holder.ringtoneView = (TextView) convertView.findViewById(R.id.ringtone);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.selected);

			convertView.setTag(holder);
		} else {
			holder = (ContactSelectViewHolder)convertView.getTag();
		}

		// A null item skips all binding, leaving the recycled row's previous content in place.
		ContactBean tempContacts = (ContactBean) getItem(position);
		if (null != tempContacts) {
            // Hiding the title on non-headman rows matters because a recycled row may still show a
            // title from an earlier bind.
            if (tempContacts.isHeadman) {
                holder.groupTitle.setVisibility(View.VISIBLE);
                holder.groupTitle.setText(tempContacts.groupContent);
            } else {
                holder.groupTitle.setVisibility(View.GONE);
            }

			Long contactId = tempContacts.getRawContactId();
            // The checkbox is set from the set on every bind, so a recycled row never keeps
            // another contact's tick.
            if (selectedIds.contains(contactId)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
			
			/**是否显示checkbox*/
			if(showCheckBox){
				holder.checkBox.setVisibility(View.VISIBLE);
			}else{
				holder.checkBox.setVisibility(View.GONE);
			}

            // Highlighting is computed for every row but used only when the filter is non-blank
            // and the result is non-null; otherwise the plain name is shown.
            SpannableStringBuilder highlightName = highlightUtil.highLightChar(tempContacts);
			if (null != filterText && filterText.trim().length() > 0 && null != highlightName) {
				holder.nameView.setText(highlightName);
			} else {
				holder.nameView.setText(tempContacts.getName());
			}

			// A positive photo id loads the photo from the contact URI built from getId(), which
			// is a different id from the raw contact id used for selection.
			if (tempContacts.getPhotoId() > 0) {
                holder.headFontView.setVisibility(View.GONE);
                imageLoader.displayImage(ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI, tempContacts.getId()).toString(),
                        holder.photoView, displayOptions,
                        new ContactPhotoLoadListener(this));
                holder.photoView.setBackgroundDrawable(null);
            } else {
                // Cancelling the pending load keeps a late photo for the row's previous contact
                // from landing on this recycled view.
                imageLoader.cancelDisplayTask(holder.photoView);
                holder.photoView.setBackgroundResource(R.drawable.square);
				// 设置汉字
				boolean isHanzi = false;
				String tempName = tempContacts.getName();
				if (null != tempName) {
					// Scans from the end, so the last character accepted by GetPingYin.isHanzi
					// becomes the placeholder; for a name such as 王小明 the placeholder is 明. A name
					// with no such character, or a null name, gets the headimage drawable and no
					// text.
					for (int i = tempName.length() - 1; i >= 0; i--) {
						char ch = tempName.charAt(i);
						if (GetPingYin.isHanzi(ch)) {
							holder.headFontView.setText(String.valueOf(ch));
							holder.headFontView.setVisibility(View.VISIBLE);
							isHanzi = true;
							break;

						}
					}
				}
				if (false == isHanzi) {
					holder.headFontView.setText(null);
					holder.photoView.setImageResource(R.drawable.headimage);
				} else {
					// Clears the image so only the square background and the character show.
					holder.photoView.setImageBitmap(null);
				}
			}
			
			List<PhoneInner> phoneEntities = tempContacts.getPhones();
			if (null != phoneEntities) {
				int numberCount = phoneEntities.size();
				// With exactly one number, the printing and ringtone markers follow that number's
				// flags and the number itself is highlighted when it contains the filter.
				if (1 == numberCount) {
					
					PhoneInner phoneEn = phoneEntities.get(0);
					holder.printingView.setVisibility((1 == phoneEn.getPrinting()) ? View.VISIBLE : View.GONE);
					holder.ringtoneView.setVisibility((1 == phoneEn.getRingtone()) ? View.VISIBLE : View.GONE);

					//设置号码
					String numberStr = phoneEn.getMultiNumber();
					// An empty filter string also counts as a match, since indexOf of an empty
					// string returns 0.
					if (null != filterText && -1 != numberStr.indexOf(filterText)) {
						CharSequence highLightFilterText = highlightUtil.highlight(numberStr);
						holder.numberView.setText(highLightFilterText);
					} else {
						holder.numberView.setText(numberStr);
					}
					//将list索引写入view中去，记录view所在list的位置
                    holder.printingView.setTag(R.id.printing, position);
                    holder.printingView.setTag(R.id.dir_number, SINGLE_PHONE_TAG);
                    holder.ringtoneView.setTag(R.id.ringtone, position);
                    holder.ringtoneView.setTag(R.id.dir_number, SINGLE_PHONE_TAG);
				} else if (numberCount > 1) {
                    holder.printingView.setTag(R.id.printing, position);
                    holder.printingView.setTag(R.id.dir_number, MULTI_PHONE_TAG);
					// For three numbers this reads 共有3个号码; only printingView gets the multi-number
					// tag.
					String valueStr = "共有" + numberCount + "个号码";
					holder.numberView.setText(valueStr);
					holder.printingView.setVisibility(View.GONE);
					holder.ringtoneView.setVisibility(View.GONE);
				} else {
					holder.numberView.setText("");
					holder.printingView.setVisibility(View.GONE);
					holder.ringtoneView.setVisibility(View.GONE);
				}
                //将list索引写入view中去，记录view所在list的位置
                holder.groupRow.setTag(R.id.contact_group_row, position);
			} else {
				holder.numberView.setText("");
                holder.printingView.setVisibility(View.GONE);
                holder.ringtoneView.setVisibility(View.GONE);
			}
            // 彩印和铃声标识始终隐藏
            holder.printingView.setVisibility(View.GONE);
            holder.ringtoneView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * The checkbox is public so code outside the adapter can reach it through the row tag.
	 */
	public final class ContactSelectViewHolder {
        TextView groupTitle;
        View groupRow;
		TextView nameView;
		TextView numberView;
		ImageView photoView;
		TextView headFontView;
		TextView ringtoneView;
		TextView printingView;
		public CheckBox checkBox;
	}

}
