/*
 * Shows contacts as selectable rows with a name, number, avatar and checkbox for choosing who
 * receives a ringtone request. Selection lives in selectedNumbers, keyed by phone number rather
 * than position. The listeners in this package edit that set directly, and getView reads it to set
 * each checkbox, so checks survive view recycling and list refreshes. When a keyword is set, names
 * are highlighted between each contact's start and end offsets. The avatar is either the contact
 * photo from the image loader or the last Chinese character of the name drawn over a square
 * background.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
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
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public final class SearchContactAdapter extends BaseAdapter
{
  private Context context;
  public static int selectedIndex = -1;
  /**
   * The adapter owns its own Vector, and setContacts copies entries into it, so later edits to the
   * caller's list do not show until setContacts runs again.
   */
  private Vector<SmsContactInfo> contacts = new Vector();
  private LayoutInflater inflater;
  private ImageLoader imageLoader;
  private DisplayImageOptions displayOptions;
  /**
   * Package-visible so the row and checkbox listeners can edit it. getSelectedNumbers hands out
   * this same live set, not a copy.
   */
  Set<String> selectedNumbers;
  private String keyword;
  private CharacterStyle highlightSpan;

  public SearchContactAdapter(Context context, List<SmsContactInfo> listcontacts)
  {
    this.selectedNumbers = new HashSet();

    this.keyword = null;

    this.highlightSpan = null;
    this.imageLoader = ImageLoader.getInstance();
    this.context = context;
    setContacts(listcontacts);
    this.inflater = LayoutInflater.from(context);
    // Loading, empty-URI and failure states all show headimage. Images are cached in memory and on
    // disk, and the displayer rounds corners with a radius of 10.
    this.displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.headimage)
            .showImageForEmptyUri(R.drawable.headimage)
            .showImageOnFail(R.drawable.headimage)
            .cacheInMemory(true)
            .cacheOnDisk(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
            .build();
  }

  /**
   * A contact with a photo id above zero gets its photo loaded asynchronously. Otherwise the head
   * shows the last Chinese character of the name over a square background, or the default head
   * image if the name has none.
   */
  private void bindHead(SearchContactAdapter.ViewHolder holder, SmsContactInfo contact) {
    if ((contact.getPhotoId() > 0L) ) {
      holder.headFontView.setVisibility(View.GONE);
      // The URI is built from the contact id, not the photo id, so the loader must resolve a
      // contacts content URI to the photo.
      this.imageLoader.displayImage(
              ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,contact.getId()).toString(),
              holder.headView, this.displayOptions, new RoundedBitmapCallback(this));
      // Removes the square background that the character avatar uses, so it does not show around
      // the photo.
      holder.headView.setBackgroundDrawable(null);
      return;
    }

    // Cancels any photo load still pending for this recycled ImageView, so a late result cannot
    // overwrite the character avatar.
    this.imageLoader.cancelDisplayTask(holder.headView);
    holder.headView.setBackgroundResource(R.drawable.square);
    String name = contact.getName();
    boolean flag = false;
    if (name != null) {
      // Show the last Chinese character of the name in place of a photo
      for (int j = -1 + name.length(); j >= 0; j--) {
        // Scanning from the end, a name ending in two Latin letters after a Chinese character
        // still shows that Chinese character.
        char c = name.charAt(j);
        if (GetPingYin.isHanzi(c)) {
          holder.headFontView.setText(String.valueOf(c));
          flag = true;
          break;
        }
      }
    }

    // With no Chinese character in the name, the character view is hidden and cleared and the
    // default head image is shown.
    if (!(flag)) {
      holder.headFontView.setVisibility(View.GONE);
      holder.headFontView.setText(null);
      holder.headView.setImageResource(R.drawable.headimage);
      return;
    }

    holder.headFontView.setVisibility(View.VISIBLE);
    // Clears the image so the square background and the character show through.
    holder.headView.setImageBitmap(null);
  }

  public final int getCount()
  {
    return this.contacts.size();
  }

  public final Object getItem(int position) {
    return this.contacts.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    SearchContactAdapter.ViewHolder holder = null;
    if (convertView == null) {
      holder = new SearchContactAdapter.ViewHolder();
      // Inflating with the parent but without attaching applies the parent's layout params to the
      // row.
      convertView = this.inflater.inflate(R.layout.ring_group_row, parent, false);
      holder.row = convertView.findViewById(R.id.contact_group_row);
      holder.nameView = ((TextView)convertView.findViewById(R.id.dir_name));
      holder.numberView = ((TextView)convertView.findViewById(R.id.dir_number));
      holder.headView = ((ImageView)convertView.findViewById(R.id.dir_head));
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.cbox_ring_select));
      holder.headFontView = ((TextView)convertView.findViewById(R.id.dir_head_font));
      convertView.setTag(holder);
    } else {
      holder = (SearchContactAdapter.ViewHolder)convertView.getTag();
    }

    SmsContactInfo contact = (SmsContactInfo)getItem(position);
    if (contact != null) {
      CheckBox checkBox = holder.checkBox;
      // Set on every bind from the selection set because a recycled row carries over the previous
      // contact's check state.
      checkBox.setChecked(this.selectedNumbers.contains(contact.getNumber()));
      convertView.setOnClickListener(new RowClickListener(this, contact, checkBox));
      holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, contact, checkBox));

      SpannableStringBuilder spannableStringBuilder = null;
      String name = contact.getName();
      int start = -1;
      int end = -1;
      if ((name != null) && 
        (name.trim().length() > 0)) {
        start = contact.getStart();
        end = contact.getEnd();
        // Both offsets must be set and form a non-empty range: start 1 and end 3 colour the second
        // and third characters. An end past the name's length makes setSpan throw.
        if ((-1 != start) && (-1 != end) && (end > start)) {
          spannableStringBuilder = new SpannableStringBuilder(name);
          if (this.highlightSpan == null) {
            // One span object is created lazily and reused for every row.
            this.highlightSpan = new ForegroundColorSpan(Color.RED);
          }
          // Text inserted at either edge is not coloured.
          spannableStringBuilder.setSpan(this.highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }

      // The plain name is shown when no non-blank keyword is set or no span was built.
      if ((this.keyword == null) || (this.keyword.trim().length() <= 0) || (spannableStringBuilder == null))
        holder.nameView.setText(contact.getName());
      else {
        holder.nameView.setText(spannableStringBuilder);
      }
      bindHead(holder, contact);

      holder.numberView.setText(contact.getNumber());
    }
    return convertView;
  }

  public final boolean hasStableIds()
  {
    return true;
  }

  /**
   * Both paths clear the list and notify, so passing null or an empty list leaves an empty list on
   * screen.
   */
  public final void setContacts(List<SmsContactInfo> newContacts)
  {
    this.contacts.clear();
    if ((newContacts != null) && (newContacts.size() > 0)) {
      this.contacts.addAll(newContacts);
      notifyDataSetChanged();
      return;
    }

    notifyDataSetChanged();
  }

  public final Set<String> getSelectedNumbers()
  {
    return this.selectedNumbers;
  }

  public final void setKeyword(String keyword) {
    // The keyword only decides whether highlighting is shown; the highlighted range comes from
    // each contact's own offsets.
    this.keyword = CommonUtil.escapeStar(keyword);
  }

  public final class ViewHolder
  {
    View row;

    TextView nameView;

    ImageView headView;

    TextView headFontView;

    TextView numberView;

    CheckBox checkBox;

    public ViewHolder()
    {
    }
  }
}
