/*
 * Binds call-log rows to a list. setData supplies records, one CallBean per row, and groups, where
 * the list at the same index holds the calls for that row's number; getView fills each row from
 * records[position] and groups[position]. Row views carry their position in view tags, which the
 * separate listener classes read back. The long-press and swipe-delete listeners write the chosen
 * group and child index into groupIndex and childIndex, and the delete dialogs copy them into
 * DeleteConfirmListener. ItemClickListener opens contact details, messaging, add-contact or a
 * dialog listing the whole group, and setData keeps that dialog's adapter in step on each refresh.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.CallLog.Calls;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.contacts.ContactDetailsActivity;
import com.renverix.commhelper.view.activity.contacts.EdeskContactDetailsActivity;
import com.renverix.commhelper.view.activity.dial.SwipeListView;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 通话记录数据适配器
 */
public final class CallLogAdapter extends BaseAdapter
{

    /**
     * 正在进行的操作
     */
    public interface OnItemActionListener
    {
        /**
         * @param pos 条目位置
         */
        void onItemAction(int pos);
    }

    /**
     * 当前操作的联系人索引及其记录索引
     */
    int groupIndex;
    /**
     * childIndex is -1 when the whole group is meant, otherwise a position inside
     * groups.get(groupIndex); both are written by ItemLongClickListener and ItemRightClickListener
     * from the clicked view's tags.
     */
    int childIndex;

    /**
     * Package-visible so the listener classes in this package can build dialogs, show toasts and
     * start activities with it.
     */
    Context context;
    private Resources resources;

    private LayoutInflater inflater;

    /**
     * ItemRightClickListener uses it to close the swiped-open row after acting on it.
     */
    SwipeListView listView;

    /**
     * 通话记录数据源
     */
    List<CallBean> records = Collections.emptyList();

    /**
     * 将每个号码对应的集合分别保存
     */
    private List<List<CallBean>> groups = Collections.emptyList();
    /**
     * Width in pixels given to each row's right-hand panel in getView, taken from the constructor.
     */
    private int itemWidth = 0;

    private final int stateOpen = 1, stateClosed = 0, stateInitial = 0, stateLoading = 1, stateDone = 2;
    private final int noIndex = -1;

    /**
     * CallButtonListener passes it the row position before it shows a chooser or dials.
     */
    OnItemActionListener actionListener;

    // 高亮显示
    private CharacterStyle highlightSpan = null;

    // 通话记录详情界面
    CommonDialog groupDialog;

    /**
     * Created on the first recordGroupCaller click and then reused; setData rebinds it to the
     * refreshed group, and ClearGroupDialogListener sets it back to null once its list is empty.
     */
    GroupCallAdapter groupAdapter;

    /**
     * Index into groups of the list shown in groupDialog, read from the clicked view's
     * R.id.recordGroupCaller tag.
     */
    private int expandedGroup;

    /**
     * width becomes itemWidth for the right panel; the listener fields below are initialised
     * before this body runs, with only a reference to this adapter.
     */
    public CallLogAdapter(Context context, OnItemActionListener listener, int width, SwipeListView swipeListView)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        resources = context.getResources();
        actionListener = listener;
        itemWidth = width;
        listView = swipeListView;
    }

    /**
     * Each of these listeners is shared by every row; row identity comes from the view tags set in
     * getView, not from the listener.
     */
    private View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(this);

    private View.OnClickListener itemCallListener = new CallButtonListener(this);

    private AdapterView.OnItemLongClickListener groupLongClickListener = new GroupLongClickListener(this);

    /**
     * One instance serves the delete dialog for every row; its indexes are overwritten just before
     * the dialog is shown.
     */
    DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener();

    /**
     * Registered as the delete dialog's left (sure) button listener, so buttonID is not inspected;
     * it acts on the indexes copied into it when the dialog was opened.
     */
    final class DeleteConfirmListener implements CommonDialog.OnDialogButtonListener
    {
        /**
         * 联系人索引
         */
        public int groupIndex;
        /**
         * 联系人的那条通话记录
         */
        public int childIndex;

        @Override
        public final void onDialogButtonClick(final CommonDialog dialog, final int buttonID)
        {
            // count stays 0 when no branch runs; a result of -1 from CallLogManager suppresses the
            // toast.
            int count = 0;
            // A negative groupIndex does nothing at all.
            if (groupIndex >= 0)
            {
                // childIndex -1 selects the whole group: buildIdInClause turns every CallBean in
                // groups[groupIndex] into one selection for countCallsForNumber.
                if (-1 == childIndex)
                {
                    count =
                        CallLogManager.countCallsForNumber(CallLogManager.buildIdInClause(getGroups()
                            .get(groupIndex)));
                    if (-1 != count)
                    {
                        CommonUtil.showToastInfo(R.string.delCallRecordGroup,context);
                    }
                }
                else if (childIndex >= 0)
                {
                    final List<CallBean> group = getGroups().get(groupIndex);
                    // An index past the end of the group is ignored, e.g. childIndex 3 in a group
                    // of 3 calls.
                    if (group.size() > childIndex)
                    {
                        // groupChanged is set only for groups holding more than one call, e.g.
                        // size 2 but not size 1.
                        if (group.size() > 1)
                        {
                            groupChanged = true;
                        }
                        // Single-record case: the selection is the _id of that one CallBean, e.g.
                        // "_id=42".
                        count =
                            CallLogManager.countCallsForNumber("_id="
                                + getGroups().get(groupIndex).get(childIndex)
                                    .getId());
                        if (-1 != count)
                        {
                            CommonUtil.showToastInfo(R.string.delCallRecordSingle,context);
                        }
                        // The statistics event is recorded only in the single-record branch,
                        // whether or not the call returned -1.
                        StatisiticUtil.functiontSatistics(context,"dial_expand_delete_single_record");
                    }
                }
            }
        }

    }

    /**
     * 删除确认对话框，延迟初始化
     */
    CommonDialog deleteDialog;

    /**
     * Set to true by DeleteConfirmListener and ItemRightClickListener when a single record is
     * chosen from a group of two or more calls; nothing in this class resets it.
     */
    boolean groupChanged = false;

    // 条目右侧删除事件监听
    private View.OnClickListener rightClickListener = new ItemRightClickListener(this);

    /**
     * 设置记录集合
     */
    public final void setData(final List<CallBean> newRecords, final List<List<CallBean>> newGroups)
    {
        // records and groups must stay parallel, because getView reads groups.get(position) for
        // the row at records[position]; no notifyDataSetChanged is issued here for the main list.
        records = newRecords;
        groups = newGroups;
        // Once the all-records dialog has been used, its group is found again by the number of its
        // first call, compared ignoring case, instead of by the old expandedGroup index; with no
        // match, setCalls receives null.
        if (groupAdapter != null)
        {
            final String number = groupAdapter.getFirstNumber();
            if (!TextUtils.isEmpty(number))
            {
                List<CallBean> group = null;
                for (List<CallBean> item : groups)
                {
                    // Only the first call of each group is compared, so a group is identified by
                    // its first number.
                    if (item.get(0) != null && number.equalsIgnoreCase(item.get(0).getNumber()))
                    {
                        group = item;
                        break;
                    }
                }
                groupAdapter.setCalls(group);
                groupDialog.setListAdapter(groupAdapter, groupLongClickListener);
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, not a copy; listeners index into it with positions taken from view
     * tags.
     */
    public final List<CallBean> getRecords()
    {
        return records;
    }

    public final List<List<CallBean>> getGroups()
    {
        return groups;
    }

    @Override
    public final boolean hasStableIds()
    {
        return true;
    }

    /**
     * Resets both lists to immutable empty lists so getCount becomes 0; any exception from the
     * refresh is caught and ignored.
     */
    public final void clear()
    {
        try
        {
            records = Collections.emptyList();
            groups = Collections.emptyList();
            notifyDataSetChanged();
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Colours the whole text red when highlight is true and sets it plain otherwise; the single
     * ForegroundColorSpan is created on first use and reused for every row.
     */
    private void setHighlightText(TextView view, String text,
        boolean highlight)
    {
        if (highlight)
        {
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            int len = text.length();
            if (highlightSpan == null)
            {
                highlightSpan = new ForegroundColorSpan(Color.RED);
            }
            style.setSpan(highlightSpan, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(style);
        }
        else
        {
            view.setText(text);
        }
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount()
    {
        // A null records list counts as 0 rows.
        return records != null ? records.size() : 0;
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed position rather than the CallBean; data is read through getRecords().
        return position;
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Reuses convertView and its ViewHolder when one is given. Tags, listeners and the call icon
     * are set before the bounds check, and the row content is filled only when position <
     * records.size().
     */
    @SuppressLint("NewApi")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (view == null)
        {
            view = inflater.inflate(R.layout.cellnote_list, parent, false);
        }

        // The holder is cached in the view's default tag, so findViewById runs once per inflated
        // row.
        ViewHolder vh = (ViewHolder)view.getTag();
        if (vh == null)
        {
            vh = new ViewHolder();
            vh.callIcon = (ImageView)view.findViewById(R.id.call);
            vh.numberText = (TextView)view.findViewById(R.id.tell_number);
            vh.countText = (TextView)view.findViewById(R.id.count);
            vh.typeImage = (ImageView)view.findViewById(R.id.cellnote_image);
            vh.nameText = (TextView)view.findViewById(R.id.name);
            vh.nameTypeIcon = (ImageView)view.findViewById(R.id.name_type);
            vh.dateText = (TextView)view.findViewById(R.id.date);
            vh.timeText = (TextView)view.findViewById(R.id.time);
            vh.resultView = (LinearLayout)view.findViewById(R.id.result);
            vh.leftLayout = (RelativeLayout)view.findViewById(R.id.item_left);
            vh.rightLayout = (RelativeLayout)view.findViewById(R.id.item_right);
            view.setTag(vh);
        }

        // A new ItemClickListener is made on each bind and captures records[position] at this
        // moment.
        ItemClickListener listener = new ItemClickListener(position);

        // R.id.tell_number is always noIndex (-1) on rows built here, so a long press on a main
        // row always takes the whole-group path in ItemLongClickListener.
        vh.resultView.setTag(R.id.result, position); // 用于判断是联系人的哪个号码
        vh.resultView.setTag(R.id.tell_number, noIndex); // 用于判断是联系人的哪条记录
        vh.resultView.setOnClickListener(itemCallListener);
        vh.resultView.setOnLongClickListener(itemLongClickListener); // 号码长按事件监听

        // The right panel carries the same pair under R.id.item_right for ItemRightClickListener,
        // so a tap there also acts on the whole group.
        vh.rightLayout.setTag(R.id.item_right, position);
        vh.rightLayout.setTag(R.id.tell_number, noIndex);

        ThemeUtils.setViewIcon(vh.callIcon, "dia_new_phone");
        if (records != null && position < records.size())
        {
            final CallBean info = records.get(position);
            final String number = info.getNumber();

            boolean missedFlag = false;
            // The two flag numbers from Constant show the unknown-name text with an empty number
            // line and never get the red highlight.
            if (Constant.CALL_FLAG_NUM1.equals(number) || Constant.CALL_FLAG_NUM2.equals(number))
            {
                vh.nameText.setText(R.string.unkonw);
                vh.numberText.setText(null);
            }
            else
            {
                // Only call type 3 highlights the name in red; type 4 below gets the missed icon
                // but no highlight.
                missedFlag = (3 == info.getCallType()) ? true : false;

                String nameWithNumber = info.getName();

                StringBuffer nameAndAddress = new StringBuffer();
                // With a stored name, the second line is the number followed by the address when
                // one exists, e.g. number 555 with address City gives "555 City".
                if (nameWithNumber != null && nameWithNumber.trim().length() != 0)
                {
                    setHighlightText(vh.nameText, nameWithNumber,
                        missedFlag);
                    nameAndAddress.append(info.getNumber());
                    String address = info.getAddress();
                    if (address != null && !"".equals(address))
                    {
                        nameAndAddress.append(" ");
                        nameAndAddress.append(address);
                    }

                    vh.numberText.setText(nameAndAddress);
                }
                else
                {
                    // Without a name, the number is looked up in the corporate address book
                    // database.
                    CorpaddressContactBean cnBean =
                        CorpaddressDatabase.getInstance().getContactByMobile(number);
                    if (null != cnBean)
                    {
                        // Stores nameType -2, the name and the contact bean on the CallBean
                        // itself, so later binds of this record take the named branch above, the
                        // -2 icon shows below, and ItemClickListener can open the corporate detail
                        // screen without another lookup.
                        info.setNameType(-2);
                        info.setName(cnBean.getName());
                        // 缓存集团通讯录信息
                        info.setGroupContact(cnBean);
                        setHighlightText(vh.nameText,
                            cnBean.getName(), missedFlag);
                    }
                    else
                    {
                        setHighlightText(vh.nameText, number,
                            missedFlag);
                    }
                    // The second line then starts with a space and holds the address or the
                    // unknown text, e.g. " City"; the number itself appears as the name when no
                    // corporate contact was found.
                    nameAndAddress.append(" ");
                    String address = info.getAddress();
                    if (address != null && !"".equals(address))
                    {
                        nameAndAddress.append(address);
                    }
                    else
                    {
                        nameAndAddress.append(context.getString(R.string.unkonw));
                    }
                    vh.numberText.setText(nameAndAddress);
                }
            }

            // 通讯录类型设置
            vh.nameTypeIcon.setVisibility(View.GONE);
            // -1 shows the yellow-page icon and -2 the group icon; any other value leaves the icon
            // hidden, which also clears an icon left on a reused row.
            switch (info.getNameType())
            {
            case -1:
                vh.nameTypeIcon.setVisibility(View.VISIBLE);
                vh.nameTypeIcon.setBackground(context.getResources()
                    .getDrawable(R.drawable.ico_yellowpage_dial));
                break;
            case -2:
                vh.nameTypeIcon.setVisibility(View.VISIBLE);
                vh.nameTypeIcon.setBackground(context.getResources()
                    .getDrawable(R.drawable.ico_group_dial));
                break;
            }

            // 显示号码对应的呼叫记录条数
            CharSequence callsCount =
                String.format(resources.getString(R.string.str_callsize), groups.get(position).size());
            vh.countText.setText(callsCount);

            // Both lines are formatted from the same info.getDate() value by two CommonUtil
            // formatters.
            vh.dateText.setText(CommonUtil.formatMonthStampString(info.getDate()));
            vh.timeText.setText(CommonUtil.formatDayTimeStampString(info.getDate()));
            Drawable typeImage;
            switch (info.getCallType())
            {
            case Calls.INCOMING_TYPE: // 接听
                typeImage = resources.getDrawable(R.drawable.connected);
                break;
            case Calls.OUTGOING_TYPE: // 拨打
                typeImage = resources.getDrawable(R.drawable.dial);
                break;
            case Calls.MISSED_TYPE: // 未接
                typeImage = resources.getDrawable(R.drawable.missed);
                break;
            // Type 4 uses the same missed icon, and unknown types fall back to the connected icon.
            case 4: // 未接
                typeImage = resources.getDrawable(R.drawable.missed);
                break;
            default: // 接听
                typeImage = resources.getDrawable(R.drawable.connected);
                break;
            }
            vh.typeImage.setBackgroundDrawable(typeImage);

            // The detail listener is attached only when the record has a number.
            if (number != null)
            {
                vh.callIcon.setOnClickListener(listener);
            }
            // The left panel fills the row, and the right panel, whose click runs
            // ItemRightClickListener, is fixed at itemWidth.
            LinearLayout.LayoutParams layouParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            vh.leftLayout.setLayoutParams(layouParams);
            layouParams = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
            vh.rightLayout.setLayoutParams(layouParams);

            vh.rightLayout.setOnClickListener(rightClickListener);
        }
        return view;
    }

    /**
     * 呼叫记录列表项视图帮助类
     */
    private final class ViewHolder
    {
        TextView numberText;

        TextView countText;

        ImageView typeImage;

        TextView nameText;

        ImageView nameTypeIcon;

        ImageView callIcon;

        TextView dateText;

        TextView timeText;

        View resultView;

        /**
         * 左侧布局
         */
        RelativeLayout leftLayout;

        RelativeLayout rightLayout;

    }

    /**
     * 条目按钮点击事件处理
     */
    final class ItemClickListener implements View.OnClickListener
    {
        int position;

        /**
         * Filled only in the unsaved-number case, as a temporary ContactBean for the detail
         * screen.
         */
        ContactBean contact;

        String number;

        CallBean call;

        /**
         * Reads the record and number eagerly, so the listener keeps acting on the CallBean bound
         * in getView even if records is replaced later; position must be valid in records.
         */
        public ItemClickListener(int pos)
        {
            position = pos;
            call = getRecords().get(position);
            number = call.getNumber();
        }

        @Override
        public void onClick(View v)
        {
            // One listener serves several buttons, told apart by view id.
            switch (v.getId())
            {
            case R.id.contactDetails:
            case R.id.call:
            {
                if (call != null)
                {
                    // 如果CallBean对象未存储此呼叫记录对应的联系人ID
                    if (call.getIdToContact() <= 0)
                    {
                        // 在当前手机通讯录中按号码查找联系人
                        ContactBean con =
                            ContactManager2.getInstance().getContactByNumber(call.getNumber());
                        if (null != con)
                        {
                            // 如果通讯录中存在此记录，将其设置到CallBean
                            call.setIdToContact(con.getId());
                        }
                    }

                    // 如果CallBean对象已经存储此呼叫记录对应的联系人ID，执行如下
                    if (call.getIdToContact() > 0)
                    {
                        // 获取呼叫记录对应的联系人ID
                        int contactId = call.getIdToContact();
                        // Scans the whole contact list for the matching id; if none matches, no
                        // screen opens even though the id was set.
                        Iterator<ContactBean> it =
                            ContactManager2.getInstance().getContacts().iterator();
                        while (it.hasNext())
                        {
                            ContactBean contactBean = it.next();
                            if (contactBean.getId() == contactId)
                            {
                                Intent detailIntent = new Intent(context, ContactDetailsActivity.class);
                                detailIntent.putExtra("linkMan", contactBean);
                                context.startActivity(detailIntent);
                                StatisiticUtil.functiontSatistics(context,"dial_expand_contact_detail");
                                break;
                            }
                        }
                    } // 如果此CallBean并未存储联系人ID，但是，此记录属于公司通讯录
                    else if (call.getNameType() == -2)
                    {
                        // The corporate bean was cached on the CallBean by getView; if it is null,
                        // nothing opens.
                        CorpaddressContactBean cnBean = call.getGroupContact();
                        if (null != cnBean)
                        {
                            Intent intent = new Intent(context, EdeskContactDetailsActivity.class);
                            intent.putExtra("linkMan", cnBean);
                            context.startActivity(intent);
                        }
                    } // 此呼叫记录在当前机型通讯录中没有存，但是也不属于公司通讯录
                    else
                    {
                        // Builds a temporary contact whose name falls back to the number when the
                        // record has none, with the number as its only phone entry.
                        contact = new ContactBean();

                        if (!TextUtils.isEmpty(call.getName()))
                        {
                            contact.setName(call.getName());
                        }
                        else
                        {
                            contact.setName(call.getNumber());
                        }

                        PhoneInner inner = new PhoneInner();
                        inner.setMultiNumber(call.getNumber());
                        contact.addPhoneInner(inner);

                        Intent intent = new Intent(context, ContactDetailsActivity.class);
                        intent.putExtra("linkMan", contact);
                        context.startActivity(intent);
                        StatisiticUtil.functiontSatistics(context,"dial_expand_contact_detail");
                    }
                }
                break;
            }
            case R.id.addToContact:
            {
                // 添加到已有联系人
                String addExistNumber = number;
                CommonUtil.addExistContact(context, SmsUtil.getAddContact(addExistNumber));
                StatisiticUtil.functiontSatistics(context,"dial_expand_new_contact");
                break;
            }
            case R.id.writeMessage: // 发短信
                String name = call.getName();

                // The number goes through SmsUtil.getSmsPhoneNum before sending; the record's name
                // may be null.
                SmsUtil.sendSms(SmsUtil.getSmsPhoneNum(number), name, context);
                break;
            case R.id.recordGroupCaller:
                // 显示该号码的全部通话记录
                if (groupDialog == null)
                {
                    // The dialog is built once and reused; right-button clicks go to
                    // CancelDialogListener.
                    groupDialog = new CommonDialog(context);
                    groupDialog.setTitleResId(R.string.str_QueryAllRecord);
                    groupDialog.setLeftButtonRes(R.string.str_Close);
                    groupDialog.setRightButtonListener(new CancelDialogListener(this));
                }

                // The group index comes from the clicked view's R.id.recordGroupCaller tag, not
                // from this listener's position, and is kept in expandedGroup.
                expandedGroup = (Integer)v.getTag(R.id.recordGroupCaller);

                if (null == groupAdapter)
                {
                    groupAdapter = new GroupCallAdapter(context);
                }

                // setData later rebinds this adapter by first number, so an open dialog follows
                // refreshed data.
                groupAdapter.setCalls(groups.get(expandedGroup));
                groupDialog.setListAdapter(groupAdapter, groupLongClickListener);
                groupAdapter.notifyDataSetChanged();
                groupDialog.show();
                break;
            }
        }
    }

}
