/*
 * Backs an expandable list for picking SMS recipients: each group row is a contact group and each
 * child row is a contact with one line per phone number. setGroups copies the groups into an
 * internal list. getGroupView and getChildView bind the rows. They read the shared selectedNumbers
 * map (normalized number to contact name) to tick each number's checkbox, and the
 * groupSelectedStates map (group id as a string) to tick group boxes. Each click is handed to a
 * listener object built with the adapter, the number or group and the position. refreshGroupStates
 * recomputes group ticks after selectedNumbers changes, and selectGroup ticks a whole group at
 * once and reports each number to the select listener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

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
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.contact.ExpandGroupInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.sms.SmsSeclectContactActivity;
import com.renverix.commhelper.view.activity.sms.listener.SmsActionListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContactGroupAdapter extends BaseExpandableListAdapter {

    public static int STATE_PARTIAL = -3;
    public static int STATE_NONE = -1;
    public static int STATE_ALL = -2;

    public interface SelectCallback {
        void onChanged(int position);
    }

    /**
     * Keys are numbers normalized by StringOperate.getNumerToPhone and values are contact names,
     * as selectGroup stores them; a key's presence is what ticks a number's checkbox.
     * setSelectedNumbers replaces this map with the caller's own instance, so later puts by
     * selectGroup land in that instance.
     */
    Map<String, String> selectedNumbers = new HashMap();
    /**
     * Key is a group id turned into a string. Only whether the key exists is read, to tick the
     * group checkbox, so the stored Integer (3 from updateGroupState, the id itself from
     * selectGroup) carries no meaning in this class.
     */
    Map<String, Integer> groupSelectedStates = new HashMap();
    /**
     * Internal list filled by setGroups, so later structural changes to the caller's list do not
     * reach the adapter until setGroups is called again.
     */
    private List<ExpandGroupInfo> groups = new ArrayList();
    private LayoutInflater inflater;
    SmsActionListener selectListener;
    /**
     * 图片加载辅助类
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 加载图片设置
     */
    private DisplayImageOptions imageOptions;
    public SelectCallback itemListener;
    private SmsSeclectContactActivity activity;
    private Context context;
    private String searchKeyword = null;
    private CharacterStyle highlightSpan = null;

    /**
     * One holder class serves both child rows and group rows; each path fills only the views its
     * layout has, so the fields of the other layout stay null.
     */
    public final class ContactViewHolder {
        TextView contactGroupView, groupNameView, groupCountView;
        TextView nameView, addressView, numberView, headFontView;
        ImageView headView, expandView;
        View groupRowView;
        /**
         * Holders for the extra number rows in creation order: entry k belongs to the row whose id
         * is k + 101, which getChildView relies on when it reuses a row.
         */
        List<PhoneViewHolder> phoneViews = new ArrayList();
        CheckBox groupCheckBox;
    }

    public final class PhoneViewHolder {
        CheckBox checkBox;
        FrameLayout headView;
        TextView numberView;
        TextView addressView;
    }

    public ContactGroupAdapter(Context context, List<ExpandGroupInfo> list) {
        // The context must be an SmsSeclectContactActivity or the cast throws ClassCastException;
        // the same object is kept as both context and activity.
        this.activity = (SmsSeclectContactActivity) (this.context = context);
        // setGroups runs before the inflater is assigned; it only fills the list and notifies
        // observers, none of which are registered yet, so no row is built here.
        setGroups(list);
        this.inflater = LayoutInflater.from(context);
        // The headimage placeholder is shown while loading, for an empty URI and on failure;
        // caching in memory and on disk is off, and the displayer rounds corners with a radius of
        // 10.
        this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage).showImageOnFail(R.drawable.headimage).cacheInMemory(false).cacheOnDisk(false).displayer(new RoundedBitmapDisplayer(10)).build();
    }

    public final void setGroups(List<ExpandGroupInfo> list) {
        this.groups.clear();
        // A null or empty list leaves the adapter with no groups.
        if (list != null && list.size() > 0) {
            this.groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final boolean hasStableIds() {
        return false;
    }

    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is; extra number rows added to it earlier stay attached and
        // are hidden or reused further down.
        if (view == null) {
            ContactViewHolder contactViewHolder = new ContactViewHolder();
            view = this.inflater.inflate(R.layout.group_row_sms_select, viewGroup, false);
            contactViewHolder.groupRowView = view.findViewById(R.id.contact_group_row);
            contactViewHolder.contactGroupView = (TextView) view.findViewById(R.id.contact_group);
            contactViewHolder.nameView = (TextView) view.findViewById(R.id.dir_name);
            contactViewHolder.addressView = (TextView) view.findViewById(R.id.dir_address);
            contactViewHolder.numberView = (TextView) view.findViewById(R.id.dir_number);
            contactViewHolder.headView = (ImageView) view.findViewById(R.id.dir_head);
            contactViewHolder.headFontView = (TextView) view.findViewById(R.id.dir_head_font);
            contactViewHolder.groupCheckBox = (CheckBox) view.findViewById(R.id.select);
            view.setTag(contactViewHolder);
        }
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        ContactBean contactBean = (ContactBean) getChild(groupPosition, childPosition);
        if (contactBean != null) {
            String name;
            ContactRowClickListener contactRowClickListener;
            holder.nameView.setText(contactBean.getName());
            // With a photo id above zero, the avatar is loaded asynchronously by the image loader
            // from the contact URI built from the contact id, and the letter overlay is hidden.
            if (contactBean.getPhotoId() > 0) {
                holder.headFontView.setVisibility(View.GONE);
                this.imageLoader.displayImage(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactBean.getId()).toString(), holder.headView, this.imageOptions, new RoundedAvatarListener(this));
                // Removes the square background that a recycled no-photo row may have set.
                holder.headView.setBackgroundDrawable(null);
            } else {
                // Cancelling stops a pending photo load started for the contact this recycled view
                // showed before, which could otherwise land on this row.
                this.imageLoader.cancelDisplayTask(holder.headView);
                holder.headView.setBackgroundResource(R.drawable.square);
                int hanziFound = 0;
                name = contactBean.getName();
                if (name != null) {
                    // The last Chinese character of the name is shown in place of a photo
                    for (int length = name.length() - 1; length >= 0; length--) {
                        char charAt = name.charAt(length);
                        if (GetPingYin.isHanzi(charAt)) {
                            holder.headFontView.setText(String.valueOf(charAt));
                            hanziFound = 1;
                            break;
                        }
                    }
                }
                // With no Chinese character or a null name, the default head image is shown;
                // otherwise the character is drawn over the square and the bitmap is cleared. A
                // name ending in Latin letters with one earlier Chinese character still shows that
                // character, since the scan runs back from the end to the first match.
                if (hanziFound == 0) {
                    holder.headFontView.setVisibility(View.GONE);
                    holder.headFontView.setText(null);
                    holder.headView.setImageResource(R.drawable.headimage);
                } else {
                    holder.headFontView.setVisibility(View.VISIBLE);
                    holder.headView.setImageBitmap(null);
                }
            }
            // The first PhoneInner fills the built-in number line; each later one uses an extra
            // row whose id is its index + 100.
            List phones = contactBean.getPhones();
            LinearLayout rowLayout = (LinearLayout) view;
            // Hides every extra row first; the scan stops at the first id from 101 that is not
            // found, which works because rows are created with consecutive ids. Rows this contact
            // needs are made visible again below.
            for (int rowId = 101; rowId < 120 && rowLayout.findViewById(rowId) != null; rowId++) {
                rowLayout.findViewById(rowId).setVisibility(View.GONE);
            }
            // Cleared so a recycled view keeps no tick or listener from its previous contact.
            holder.groupCheckBox.setChecked(false);
            holder.groupCheckBox.setOnClickListener(null);
            // A null list blanks only the number line, while an empty list also blanks the
            // location line.
            if (phones == null) {
                holder.numberView.setText("");
            } else if (phones.size() > 0) {
                int phoneIndex = 0;
                while (phoneIndex < phones.size()) {
                    if (phoneIndex == 0) {
                        // From here on, name holds the first normalized number, not the contact
                        // name.
                        name = StringOperate.getNumerToPhone(((PhoneInner) phones.get(0)).getMultiNumber());
                        // Highlighting applies only when the keyword appears literally in the
                        // number; otherwise plain text is set.
                        if (this.searchKeyword == null || -1 == name.indexOf(this.searchKeyword)) {
                            holder.numberView.setText(name);
                        } else {
                            TextView textView = holder.numberView;
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                            String regex = this.searchKeyword;
                            int plusShift = 0;
                            if (this.searchKeyword.startsWith("+")) {
                                regex = this.searchKeyword.replaceAll("\\+", "");
                                plusShift = 1;
                            }
                            // The keyword is compiled as a regular expression after every '+' is
                            // removed, and the span start is moved back one character to cover it.
                            // For example, keyword "+86" and number "+8613800001111" match "86" at
                            // 1..3, so characters 0..3 ("+86") turn red.
                            Matcher matcher = Pattern.compile(regex).matcher(name);
                            if (matcher.find()) {
                                int start = Math.max(0, matcher.start() - plusShift);
                                int end = matcher.end();
                                if (this.highlightSpan == null) {
                                    this.highlightSpan = new ForegroundColorSpan(Color.RED);
                                }
                                // One red span instance is created lazily and reused for every row.
                                spannableStringBuilder.setSpan(this.highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            textView.setText(spannableStringBuilder);
                        }
                        // The location text comes from a caller-info lookup on the normalized
                        // number and is blank when the lookup returns null.
                        CallerInfo callerInfo = PhoneNumberQuery.queryCallerInfo(name);
                        holder.addressView.setText(callerInfo != null ? callerInfo.getStrLocation() : "");
                        // Hide the extra number rows left over from a recycled view
                        for (int rowId = 101; rowId < 120 && rowLayout.findViewById(rowId) != null; rowId++) {
                            rowLayout.findViewById(rowId).setVisibility(View.GONE);
                        }
                        // The tick reflects whether this exact normalized number is a key in
                        // selectedNumbers; the listener gets the number, the contact and the group
                        // position.
                        if (this.selectedNumbers.containsKey(name)) {
                            holder.groupCheckBox.setChecked(true);
                        } else {
                            holder.groupCheckBox.setChecked(false);
                        }
                        holder.groupCheckBox.setOnClickListener(new SmsContactClickListener(this, name, contactBean, groupPosition));
                    } else {
                        name = StringOperate.getNumerToPhone(((PhoneInner) phones.get(phoneIndex)).getMultiNumber());
                        // Extra row for the number at phoneIndex; its id is phoneIndex + 100, so
                        // the second number (index 1) uses id 101.
                        View phoneRow = rowLayout.findViewById(phoneIndex + 100);
                        PhoneViewHolder phoneViewHolder;
                        if (phoneRow == null) {
                            // Inflated without a parent, then added below to the child row with
                            // full width and no margin or padding.
                            LinearLayout phoneRowLayout = (LinearLayout) this.inflater.inflate(R.layout.child_phone_row_sms_select, null);
                            phoneRowLayout.setId(phoneIndex + 100);
                            phoneViewHolder = new PhoneViewHolder();
                            phoneViewHolder.headView = (FrameLayout) phoneRowLayout.findViewById(R.id.head);
                            phoneViewHolder.numberView = (TextView) phoneRowLayout.findViewById(R.id.dir_number);
                            phoneViewHolder.addressView = (TextView) phoneRowLayout.findViewById(R.id.dir_address);
                            phoneViewHolder.checkBox = (CheckBox) phoneRowLayout.findViewById(R.id.select);
                            holder.phoneViews.add(phoneViewHolder);
                            rowLayout.setTag(holder);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 0, 0);
                            phoneRowLayout.setPadding(0, 0, 0, 0);
                            rowLayout.addView(phoneRowLayout, layoutParams);
                        } else {
                            // Reuse relies on phoneViews having one holder per row in creation
                            // order, so index phoneIndex - 1 matches id phoneIndex + 100.
                            phoneRow.setVisibility(View.VISIBLE);
                            phoneViewHolder = holder.phoneViews.get(phoneIndex - 1);
                        }
                        phoneViewHolder.numberView.setText(name);
                        // INVISIBLE, unlike GONE, keeps the head's space in the layout while
                        // showing nothing.
                        phoneViewHolder.headView.setVisibility(View.INVISIBLE);
                        CallerInfo phoneCallerInfo = PhoneNumberQuery.queryCallerInfo(name);
                        phoneViewHolder.addressView.setText(phoneCallerInfo != null ? phoneCallerInfo.getStrLocation() : "");
                        // Fetches the row's holder again by phoneIndex - 1 and binds its checkbox
                        // like the first number's, but with a ContactRowClickListener.
                        PhoneViewHolder phoneViewHolder2 = holder.phoneViews.get(phoneIndex - 1);
                        if (phoneViewHolder2 != null) {
                            if (this.selectedNumbers.containsKey(name)) {
                                phoneViewHolder2.checkBox.setChecked(true);
                            } else {
                                phoneViewHolder2.checkBox.setChecked(false);
                            }
                            contactRowClickListener = new ContactRowClickListener(this, name, contactBean, groupPosition);
                            phoneViewHolder2.checkBox.setOnClickListener(contactRowClickListener);
                        }
                    }
                    phoneIndex++;
                }
            } else {
                holder.numberView.setText("");
                holder.addressView.setText("");
            }
        }
        return view;
    }

    public final int getChildrenCount(int groupPosition) {
        // Requires a non-null contactBeans list for every group; the count is of contacts, not of
        // phone numbers.
        return getGroupInfo(groupPosition).contactBeans.size();
    }

    public final Object getChild(int groupPosition, int childPosition) {
        return getGroupInfo(groupPosition).contactBeans.get(childPosition);
    }

    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return (long) childPosition;
    }

    public final ExpandGroupInfo getGroupInfo(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public final int getGroupCount() {
        return this.groups.size();
    }

    public final Object getGroup(int groupPosition) {
        return getGroupInfo(groupPosition);
    }

    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ContactViewHolder contactViewHolder;
        if (convertView == null) {
            contactViewHolder = new ContactViewHolder();
            convertView = this.inflater.inflate(R.layout.sms_expand_group_row, parent, false);
            contactViewHolder.groupNameView = (TextView) convertView.findViewById(R.id.groupName);
            contactViewHolder.groupCountView = (TextView) convertView.findViewById(R.id.groupCount);
            contactViewHolder.groupCheckBox = (CheckBox) convertView.findViewById(R.id.select);
            contactViewHolder.expandView = (ImageView) convertView.findViewById(R.id.expand);
            convertView.setTag(contactViewHolder);
        } else {
            contactViewHolder = (ContactViewHolder) convertView.getTag();
        }
        ExpandGroupInfo groupInfo = getGroupInfo(groupPosition);
        if (groupInfo != null) {
            contactViewHolder.groupNameView.setText(groupInfo.groupInfo.getTitle());
            // The count comes from the group info, not from the size of contactBeans, and is
            // followed by the suffix 位.
            contactViewHolder.groupCountView.setText(new StringBuilder(String.valueOf(groupInfo.groupInfo.getCount())).append("位").toString());
            contactViewHolder.groupNameView.setText(groupInfo.groupInfo.getTitle());
            int id = groupInfo.groupInfo.getId();
            List list = groupInfo.contactBeans;
            // The group box is ticked when its id string is a key in groupSelectedStates; that map
            // is filled by updateGroupState and selectGroup, not here.
            if (this.groupSelectedStates.containsKey(String.valueOf(id))) {
                contactViewHolder.groupCheckBox.setChecked(true);
            } else {
                contactViewHolder.groupCheckBox.setChecked(false);
            }
            // The click listener gets the group id, the group's contact list and its position.
            contactViewHolder.groupCheckBox.setOnClickListener(new GroupSelectClickListener(this, id, list, groupPosition));
        }
        return convertView;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public final void setSelectedNumbers(Map<String, String> map) {
        // Keeps the caller's map instance rather than a copy, then recomputes every group's tick.
        // notifyDataSetChanged is not called, so rows already on screen change only when they are
        // rebound.
        this.selectedNumbers = map;
        refreshGroupStates();
    }

    public final void refreshGroupStates() {
        if (this.groups != null) {
            for (ExpandGroupInfo expandGroupInfo : this.groups) {
                updateGroupState(expandGroupInfo);
            }
        }
    }

    /**
     * Static entry point that takes the adapter explicitly and runs the private per-group update
     * on it.
     */
    static void refreshGroupState(ContactGroupAdapter adapter, ExpandGroupInfo expandGroupInfo) {
        adapter.updateGroupState(expandGroupInfo);
    }

    /**
     * Marks the group as checked when every number of every contact in it is selected.
     */
    private void updateGroupState(ExpandGroupInfo expandGroupInfo) {
        GroupInfo groupInfo = expandGroupInfo.groupInfo;
        List<ContactBean> list = expandGroupInfo.contactBeans;
        // A group with a null or empty contact list is skipped, so whatever state it had stays as
        // it was.
        if (list != null && list.size() != 0) {
            boolean allSelected = true;
            if (groupInfo != null) {
                // searching ends the outer loop as soon as one unselected number is found; the
                // inner break alone would only leave the current contact.
                boolean searching = true;
                for (int i = 0; i < list.size() && searching; i++) {
                    List<PhoneInner> phones = list.get(i).getPhones();
                    // A contact with no phone list does not block the group, so a group whose
                    // contacts all lack phones counts as fully selected.
                    if (phones != null) {
                        for (int j = 0; j < phones.size(); j++) {
                            if (!this.selectedNumbers.containsKey(StringOperate.getNumerToPhone(phones.get(j).getMultiNumber()))) {
                                searching = false;
                                allSelected = false;
                                break;
                            }
                        }
                    }
                }
            }
            // Example: contacts with numbers A, B and C, and selectedNumbers holding A and B. C is
            // missing, so allSelected turns false and the group's key is removed.
            if (allSelected) {
                this.groupSelectedStates.put(String.valueOf(groupInfo.getId()), Integer.valueOf(3));
            } else {
                this.groupSelectedStates.remove(String.valueOf(groupInfo.getId()));
            }
        }
    }

    /**
     * Must be set before selectGroup runs, because selectGroup reports every number to this
     * listener.
     */
    public final void setSelectListener(SmsActionListener smsActionListener) {
        this.selectListener = smsActionListener;
    }

    /**
     * Marks the group as selected and selects every number of its contacts.
     */
    static void selectGroup(ContactGroupAdapter adapter, int groupId, List list) {
        // The group key is stored with the id as its value; only the key's presence is read
        // elsewhere.
        adapter.groupSelectedStates.put(String.valueOf(groupId), groupId);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list != null) {
                    ContactBean contactBean = (ContactBean) list.get(i);
                    if (contactBean != null) {
                        // The contact's name becomes the map value for each of its numbers.
                        String name = contactBean.getName();
                        List<PhoneInner> phones = contactBean.getPhones();
                        if (phones != null) {
                            for (int j = 0; j < phones.size(); j++) {
                                PhoneInner phoneInner = phones.get(j);
                                if (phoneInner != null) {
                                    String number = StringOperate.getNumerToPhone(phoneInner.getMultiNumber());
                                    // A number already selected is put again and reported again;
                                    // the map still keeps one entry per normalized number. Each
                                    // report passes 2 as the first argument, followed by the
                                    // number and name.
                                    adapter.selectedNumbers.put(number, name);
                                    adapter.selectListener.onActionWithExtra(2, number, name);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void setItemListener(SelectCallback selectCallback) {
        this.itemListener = selectCallback;
    }
}
