/*
 * Feeds an expandable list of message conversations sorted into named groups, where whole groups
 * or single conversations are ticked for bulk deletion. Selection lives in three structures:
 * selectionStates maps a conversation id to 1 for fully selected or another value for partly
 * selected, childSelections holds the per-message picks of partly selected conversations, and
 * checkedGroups holds the positions of ticked groups. The list view draws rows through
 * getGroupView and getChildView, and drives its pinned header through bindHeader, getPositionState
 * and the group-state pair. The click listeners and public select methods change these structures,
 * redraw, and report through the ActionDispatcher.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.bean.sms.SmsIntelligentGroupBean;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.ManagementListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SmsAiDeleteAdapter extends BaseExpandableListAdapter implements ManagementListView.GroupStateAdapter {
    private ArrayList<SmsIntelligentGroupBean> groups;
    private Context context;

    /**
     * This map is passed in rather than created here, so the caller sees every change. An id
     * missing from it is unselected, and 1 means all of that conversation's messages are chosen.
     */
    Map<Integer, Integer> selectionStates;
    ManagementListView listView;
    ActionDispatcher listener;
    /**
     * Row backgrounds are loaded once in the constructor and reused by every row: selected for
     * state 1, parked for partial selection, normal for none.
     */
    Drawable selectedBackground = null;
    private Drawable parkedBackground = null;
    Drawable normalBackground = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Holds the child row most recently bound. bindContactAvatar reads this field, so it must only
     * run after getChildView has set it for the same row.
     */
    private ViewHolder holder;
    /**
     * Per-group state kept on behalf of ManagementListView; a group that was never set reports 0.
     */
    private HashMap<Integer, Integer> groupStates = new HashMap<Integer, Integer>();
    /**
     * Holds group positions, not conversation ids, and decides whether getGroupView and bindHeader
     * draw the group checkbox ticked.
     */
    HashSet<Integer> checkedGroups = new HashSet<Integer>();

    // keyed by conversation id
    public HashMap<Integer, HashMap<Long, Integer>> childSelections;

    public SmsAiDeleteAdapter(ManagementListView listView, Context context, ArrayList<SmsIntelligentGroupBean> groups, ActionDispatcher listener,
            Map<Integer, Integer> selectionStates, HashMap<Integer, HashMap<Long, Integer>> childSelections) {
        this.listView = listView;
        this.context = context;
        // A null list becomes empty so the count methods work before data arrives.
        this.groups = groups == null ? new ArrayList<SmsIntelligentGroupBean>() : groups;
        this.listener = listener;
        this.selectionStates = selectionStates;
        this.childSelections = childSelections;
        selectedBackground = context.getResources().getDrawable(R.drawable.sms_sel_current);
        parkedBackground = context.getResources().getDrawable(R.drawable.sms_sel_park_current);
        normalBackground = context.getResources().getDrawable(R.drawable.item_default_color);
        imageLoader = ImageLoader.getInstance();
        // Stub, empty-URI and failed loads all fall back to the default head image. Results are
        // cached in memory and on disc and drawn with rounded corners.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage)
                .showImageOnFail(R.drawable.headimage).cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(10)).build();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups != null && groups.size() != 0) {
            SmsIntelligentGroupBean smsGroup = groups.get(groupPosition);
            if (smsGroup != null) {
                return smsGroup.getSmsGroupConversationList().size();
            }
        }
        return 0;
    }

    private SmsIntelligentGroupBean getSmsGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    final ConversationInfo getConversation(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSmsGroupConversationList().get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getSmsGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getConversation(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds reporting false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled header is reused, and every field below is rewritten so nothing from its
        // previous group remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sms_ai_delete_header, null);
        }
        TextView tvName = (TextView) view.findViewById(R.id.titleName);
        ImageView iv = (ImageView) view.findViewById(R.id.select_child);
        ImageView groupIcon = (ImageView) view.findViewById(R.id.groupIcon);

        // The title shows the group name followed by its conversation count, for example Name(4)
        // for four conversations.
        tvName.setText(getSmsGroup(groupPosition).getSmsGroupName() + "(" + getChildrenCount(groupPosition) + ")");
        // A new listener is made on each bind because a recycled view may now show a different
        // group position.
        iv.setOnClickListener(new GroupClickListener(this, groupPosition));
        if (checkedGroups.contains(Integer.valueOf(groupPosition))) {
            iv.setImageResource(R.drawable.common_list_checkbox_checked);
            view.setBackgroundResource(R.drawable.sms_aidelete_listbar_pressed_bak);
        } else {
            iv.setImageResource(R.drawable.common_list_checkbox_normal);
            view.setBackgroundResource(R.drawable.sms_aidelete_listbar_bak);
        }

        if (isExpanded) {
            groupIcon.setImageResource(R.drawable.arrow_open);
        } else {
            groupIcon.setImageResource(R.drawable.arrow_close);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        final ConversationInfo conversationInfo = getConversation(groupPosition, childPosition);
        // A fresh row gets a ViewHolder stored as its tag, and ChildCheckClickListener later reads
        // that same tag to repaint the row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sms_conver_ai_delete_item, null);

            holder = new ViewHolder();
            holder.infoLayout = view.findViewById(R.id.conver_info_layout);
            holder.avatar = (ImageView) view.findViewById(R.id.linkman_msg_mainlist_item_imgId);
            holder.headText = (TextView) view.findViewById(R.id.linkman_msg_head_font);
            holder.nameText = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_linkman);
            holder.contentText = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_content);
            holder.countText = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_count);
            holder.allCountText = (TextView) view.findViewById(R.id.linkman_msg_mainlist_item_allcount);
            holder.layout = (LinearLayout) view.findViewById(R.id.ll_lmmi);
            holder.checkBox = (ImageView) view.findViewById(R.id.Usercheckbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String userDisplayName = conversationInfo.getDisplayName();
        String phone = SmsUtil.getPhone(conversationInfo.getPhoneList());
        // A number that StringOperate does not accept as an SMS number gets the generic
        // push-message label instead of a name.
        if (!StringOperate.isSmsNumber(phone)) {
            userDisplayName = CommonUtil.getTextResIdToStr(context, R.string.sms_push_message);
        }

        // These checks run in order, so a later match replaces a name chosen earlier. Group
        // conversations are skipped by both prefix rules.
        if (!conversationInfo.isMulti() && (phone.startsWith("12520"))) {
            userDisplayName = CommonUtil.getTextResIdToStr(context, R.string.sms_prinofen) + "-" + conversationInfo.getDisplayName();
        }

        // For this prefix, the digits after the ninth are treated as the real number and looked up
        // in contacts. For example, 1065821315550100 gives the number 5550100 and the prefix
        // 106582131, which puts the first label before the name.
        if (!conversationInfo.isMulti() && phone.startsWith("10658213") && phone.length() > 9) {
            String number = phone.substring(9, phone.length());
            if (!StringOperate.isEmpty(number)) {
                // A cache miss reloads contacts before the map lookup. If the number is still
                // unknown, the bare number is shown.
                if (ContactManager2.getInstance().getContact(number) == null) {
                    ContactManager2.getInstance().loadContacts();
                }
                if (ContactManager2.getInstance().getContactMap().containsKey(number)) {
                    userDisplayName = ContactManager2.getInstance().getContactMap().get(number).getName();
                } else {
                    userDisplayName = number;
                }

                String temp = phone.substring(0, 9);
                if (temp.equals("106582131")) {
                    userDisplayName = CommonUtil.getTextResIdToStr(context, R.string.et_multi1) + "-" + userDisplayName;
                }
                if (temp.equals("106582132")) {
                    userDisplayName = CommonUtil.getTextResIdToStr(context, R.string.et_multi2) + "-" + userDisplayName;
                }
                if (temp.equals("106582133")) {
                    userDisplayName = CommonUtil.getTextResIdToStr(context, R.string.et_multi3) + "-" + userDisplayName;
                }
            }
        }
        // The computed name is saved on the conversation as well as shown.
        conversationInfo.setModifyDisplayName(userDisplayName);
        holder.nameText.setText(userDisplayName);
        holder.contentText.setText(conversationInfo.getSmsContent());

        holder.countText.setText(String.valueOf(conversationInfo.getUnreadCount()));
        final boolean isRead = conversationInfo.isRead();
        // The unread badge appears only for an unread conversation whose unread count is positive.
        if (!isRead && conversationInfo.getUnreadCount() > 0) {
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            holder.countText.setVisibility(View.GONE);
        }

        int allCount = 0;

        // Selection drawing is recomputed from selectionStates on every bind and copied into the
        // conversation's selected flag, which ChildCheckClickListener reads on a tap.
        if (selectionStates.containsKey(Integer.valueOf(conversationInfo.getId()))) {
            int state = selectionStates.get(Integer.valueOf(conversationInfo.getId()));
            // 选中整个会话
            if (state == 1) {
                view.setBackgroundDrawable(selectedBackground);
                allCount = conversationInfo.getCount();
                // 选中部分会话
            } else {
                view.setBackgroundDrawable(parkedBackground);
                // A partial selection shows how many messages were picked, taken from
                // childSelections under the same conversation id.
                allCount = childSelections.get(conversationInfo.getId()).size();
            }
            holder.checkBox.setImageResource(R.drawable.common_list_checkbox_checked);
            conversationInfo.setSelected(true);
        } else {
            holder.checkBox.setImageResource(R.drawable.common_list_checkbox_normal);
            conversationInfo.setSelected(false);
            view.setBackgroundDrawable(normalBackground);
        }
        // The counter reads picked/total: (12/12) for a fully selected 12-message conversation,
        // (3/12) with three picked, and (0/12) when unselected.
        holder.allCountText.setText("(" + allCount + "/" + conversationInfo.getCount() + ")");

        ContactBean contact = null;
        // The background is reset on each bind because bindContactAvatar clears it when a photo is
        // loaded.
        holder.avatar.setBackgroundResource(R.drawable.square);

        if (conversationInfo.isMulti()) {
            holder.headText.setVisibility(View.GONE);
            // Cancelling any pending load stops a photo requested for the row's previous occupant
            // from landing on a group conversation.
            imageLoader.cancelDisplayTask(holder.avatar);
            holder.avatar.setImageResource(R.drawable.multi_headimage_white);
        } else {
            // A photo is looked up only when exactly one contact is linked; otherwise the text
            // avatar path is taken.
            if (conversationInfo.getLinkManCount() == 1) {
                contact = conversationInfo.getLinkManList().get(0);
            }
            bindContactAvatar(userDisplayName, contact);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();

        LinearLayout.LayoutParams numberLayoutParams = (LinearLayout.LayoutParams) holder.nameText.getLayoutParams();
        // The name column narrows by five units per counter character; for example, (3/12) has six
        // characters and takes 30 off the layout width.
        numberLayoutParams.width = layoutParams.width - holder.allCountText.getText().toString().length() * 5;

        holder.nameText.setLayoutParams(numberLayoutParams);

        holder.infoLayout.setOnClickListener(new ConversationClickListener2(this, conversationInfo));
        holder.checkBox.setOnClickListener(new ChildCheckClickListener(this, view, groupPosition, childPosition, conversationInfo));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items, so taps reach only the listeners on the info
        // area and the checkbox.
        return false;
    }

    @Override
    public final int getPositionState(int groupPosition, int childPosition) {
        // Returns 2 for the last child of a group, 0 for a collapsed group's own row (child
        // position INVALID_POSITION, which is -1), and 1 otherwise. With three children, child 2
        // returns 2. With no children, -1 equals the count minus one, so the group row also
        // returns 2.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        } else if (childPosition == AdapterView.INVALID_POSITION && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final void bindHeader(View header, int header_position) {
        ((TextView) header.findViewById(R.id.titleName)).setText(getSmsGroup(header_position).getSmsGroupName());
        TextView tvName = (TextView) header.findViewById(R.id.titleName);
        ImageView iv = (ImageView) header.findViewById(R.id.select_child);
        ImageView groupIcon = (ImageView) header.findViewById(R.id.groupIcon);

        // The pinned header always shows the open arrow. It is rebound for whichever group sits at
        // the top, so the title, listeners, tick and background are all rewritten.
        groupIcon.setImageResource(R.drawable.arrow_open);
        tvName.setText(getSmsGroup(header_position).getSmsGroupName() + "(" + getChildrenCount(header_position) + ")");
        header.setOnClickListener(new HeaderClickListener(this));
        iv.setOnClickListener(new GroupCheckClickListener(this, header_position));
        if (checkedGroups.contains(Integer.valueOf(header_position))) {
            iv.setImageResource(R.drawable.common_list_checkbox_checked);
            header.setBackgroundResource(R.drawable.sms_aidelete_listbar_pressed_bak);
        } else {
            iv.setImageResource(R.drawable.common_list_checkbox_normal);
            header.setBackgroundResource(R.drawable.sms_aidelete_listbar_bak);
        }
    }

    @Override
    public void setGroupState(int group, int state) {
        groupStates.put(group, state);
    }

    @Override
    public int getGroupState(int group) {
        int state = 0;
        if (groupStates.containsKey(group)) {
            state = groupStates.get(group).intValue();
        }
        return state;
    }

    /**
     * 绑定联系人头像
     */
    private void bindContactAvatar(String displayName, ContactBean contact) {
        // A contact with a stored photo id gets its photo loaded by the image loader from the
        // contacts content URI built from the contact id, and the square background is removed.
        if (contact != null && contact.getPhotoId() > 0) {
            holder.headText.setVisibility(View.GONE);

            imageLoader.displayImage(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId()).toString(), holder.avatar,
                    displayOptions);
            holder.avatar.setBackgroundDrawable(null);
        } else {
            boolean setted = false;
            // Otherwise any pending photo load for this recycled avatar is cancelled before the
            // text avatar is drawn.
            this.imageLoader.cancelDisplayTask(holder.avatar);
            if (displayName != null) {
                // use the last Chinese character of the name as a text avatar
                for (int j = displayName.length() - 1; j >= 0; j--) {
                    // Scanning from the end skips trailing digits or Latin letters. A name with no
                    // Chinese character at all falls through to the default image.
                    char ch = displayName.charAt(j);
                    if (GetPingYin.isHanzi(ch)) {
                        String pyhead = String.valueOf(ch);
                        holder.headText.setText(pyhead);
                        setted = true;
                        break;
                    }
                }
            }

            // When no character was found, the text is cleared and the default head image shown;
            // otherwise the image is emptied so only the character shows.
            if (!setted) {
                holder.headText.setText(null);
                holder.avatar.setImageResource(R.drawable.headimage);
            } else {
                holder.avatar.setImageBitmap(null);
            }

            holder.headText.setVisibility(View.VISIBLE);
        }
    }

    public final boolean updateSelection(ConversationInfo conversation, int state) {
        // Returns true only when the conversation had no entry before. The state is stored either
        // way, overwriting any earlier value, and the list is redrawn.
        boolean result = !selectionStates.containsKey(conversation.getId());

        selectionStates.put(conversation.getId(), state);
        notifyDataSetChanged();

        return result;
    }

    public final void setGroups(ArrayList<SmsIntelligentGroupBean> newGroups) {
        // Replaces the list without touching the selection maps or checkedGroups. Unlike the
        // constructor, this keeps a null list as null, which getGroupCount treats as empty.
        this.groups = newGroups;
        notifyDataSetChanged();
    }

    public final int getSelectedCount() {
        int count = 0;
        for (SmsIntelligentGroupBean conversation : groups) {
            if (conversation != null && conversation.getSmsGroupConversationList() != null) {
                count += conversation.getSmsGroupConversationList().size();
            }
        }
        return count;
    }

    public final void selectGroup(int groupPosition) {
        SmsIntelligentGroupBean bean = getSmsGroup(groupPosition);
        List<ConversationInfo> conversationInfoList = bean.getSmsGroupConversationList();
        // Existing entries are left alone, so a partly selected conversation keeps its state and
        // its childSelections. Only missing ids are added, with state 1.
        checkedGroups.add(groupPosition);
        for (int i = 0; i < conversationInfoList.size(); i++) {
            if (!selectionStates.containsKey(conversationInfoList.get(i).getId())) {
                selectionStates.put(Integer.valueOf(conversationInfoList.get(i).getId()), Integer.valueOf(1));
            }

        }
        notifyDataSetChanged();
        // Reports action 103 with the total number of selected conversations across all groups.
        listener.dispatch(103, selectionStates.size());

    }

    public final void deselectGroup(int groupPosition) {
        SmsIntelligentGroupBean bean = getSmsGroup(groupPosition);
        List<ConversationInfo> conversationInfoList = bean.getSmsGroupConversationList();
        // Removes both the state and any per-message picks of each conversation in the group, so
        // selecting the group again starts from state 1.
        checkedGroups.remove(groupPosition);
        for (int i = 0; i < conversationInfoList.size(); i++) {
            if (selectionStates.containsKey(conversationInfoList.get(i).getId())) {
                selectionStates.remove(conversationInfoList.get(i).getId());
                childSelections.remove(conversationInfoList.get(i).getId());
            }

        }
        notifyDataSetChanged();
        listener.dispatch(103, selectionStates.size());

    }

    public final void selectAll() {

        if (groups != null) {
            Iterator<SmsIntelligentGroupBean> iterator = groups.iterator();
            while (iterator.hasNext()) {
                SmsIntelligentGroupBean groupBean = iterator.next();
                List<ConversationInfo> conversationInfoList = groupBean.getSmsGroupConversationList();
                for (ConversationInfo conversation : conversationInfoList) {
                    if (!selectionStates.containsKey(conversation.getId())) {
                        selectionStates.put(conversation.getId(), 1);
                    }
                }
            }
            // Every group position is ticked, whether or not the group holds any conversations.
            for (int i = 0; i < getGroupCount(); i++) {
                checkedGroups.add(i);
            }
            notifyDataSetChanged();
            listener.dispatch(103, selectionStates.size());
        }
    }

    public final void clearSelection() {
        // Clears all three selection structures before a single redraw, so the count dispatched
        // afterwards is 0.
        selectionStates.clear();
        childSelections.clear();
        checkedGroups.clear();
        notifyDataSetChanged();
        listener.dispatch(103, selectionStates.size());

    }

    public final void clearCheckedGroups() {
        // Unticks the group checkboxes only; conversation selections stay as they are.
        checkedGroups.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one conversation row, looked up once when the row is inflated and kept as
     * its tag.
     */
    static final class ViewHolder {
        View infoLayout;
        ImageView avatar;
        TextView headText;
        TextView nameText;
        TextView allCountText;
        TextView contentText;
        TextView countText;
        LinearLayout layout;
        ImageView checkBox;
    }
}
