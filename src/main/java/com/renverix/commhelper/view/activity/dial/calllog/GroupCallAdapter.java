/*
 * Shows a list of call records, one row per CallBean, each with an icon picked by call type, a
 * formatted timestamp, and a text for the call type and its duration. setCalls replaces the list
 * without redrawing, so the caller must call notifyDataSetChanged. A null list gives an empty
 * view. getFirstNumber lets callers read the number of the first record without touching the list.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;

import java.util.List;

/**
 * 
 * 与通话记录相关的适配器
 * 
 */
public final class GroupCallAdapter extends BaseAdapter
{
    /**
     * 包含多条通话记录结果的LIST
     */
    private List<CallBean> calls;
    
    /**
     * Used only to load drawables for the type icon.
     */
    private Context context;
    
    private LayoutInflater inflater;
    
    public GroupCallAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Stores the list as given, with no redraw. null is allowed and makes getCount return 0.
     */
    public final void setCalls(List<CallBean> calls)
    {
        this.calls = calls;
    }
    
    /**
     * 返回通话记录结果LIST
     */
    public final List<CallBean> getCalls()
    {
        return this.calls;
    }
    
    /**
     * 返回通话记录中的第一条信息的号码,如果没有通话记录,则返回NULL
     */
    public final String getFirstNumber()
    {
        // Returns null when the list is null, empty, or its first element is null.
        if (null == calls || 0 >= calls.size() || null == calls.get(0))
        {
            return null;
        }
        
        return calls.get(0).getNumber();
    }
    
    @Override
    public final int getCount()
    {
        return null == calls ? 0 : calls.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        // Constant 0; rows read calls directly, and getCalls exposes the list.
        return 0;
    }
    
    @Override
    public final long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent)
    {
        CallRecordHolder holder = null;
        // Standard holder recycling, so findViewById runs only for newly inflated rows.
        if (null == convertView)
        {
            holder = new CallRecordHolder();
            convertView = inflater
                    .inflate(R.layout.call_allrecord_row, parent, false);
            holder.type = (ImageView) convertView
                    .findViewById(R.id.zz_callRecord_ImgType);
            // The field names and the view ids are crossed. icon is bound to zz_callRecord_time
            // and gets the date, and time is bound to zz_callRecord_type and gets the type and
            // duration text.
            holder.icon = (TextView) convertView
                    .findViewById(R.id.zz_callRecord_time);
            holder.time = (TextView) convertView
                    .findViewById(R.id.zz_callRecord_type);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CallRecordHolder) convertView.getTag();
        }
        
        CallBean call = calls.get(position);
        
        int callType = call.getCallType();
        
        // Icon by type: 1 and 5 give child_connected, 3 gives child_missed, and any other value, 2
        // or 10 included, gives child_dial.
        holder.type
                .setBackgroundDrawable(1 == callType ? context
                        .getResources().getDrawable(
                                R.drawable.child_connected)
                        : (3 == callType ? context.getResources()
                                .getDrawable(R.drawable.child_missed)
                                : (5 == callType ? context.getResources()
                                        .getDrawable(
                                                R.drawable.child_connected)
                                        : context.getResources()
                                                .getDrawable(
                                                        R.drawable.child_dial))));
        
        holder.icon.setText(CommonUtil.formatTimeStampString(call
                .getDate()));
        
        // Text by type: 3 gives strCallMissed. 1 and 2 give strpCallMissed when duration is 0 or
        // less, and otherwise strCalling followed by getCallTimeStr(duration), so 65 appends
        // getCallTimeStr(65). 10 gives msg_add, 5 gives strCallReject, and all other values give
        // strCallMissed.
        if (3 != callType)
        {
            if (callType == 1)
            {
                if (0 >= call.getDuration())
                {
                    holder.time.setText(R.string.strpCallMissed);
                }
                else
                {
                    String durationText = CommonUtil
                            .getTextResIdToStr(R.string.strCalling)
                            + CommonUtil.getCallTimeStr(call
                                    .getDuration());
                    holder.time.setText(durationText);
                }
            }
            else
            {
                if (callType == 2)
                {
                    if (0 >= call.getDuration())
                    {
                        holder.time.setText(R.string.strpCallMissed);
                    }
                    else
                    {
                        String durationText = CommonUtil
                                .getTextResIdToStr(R.string.strCalling)
                                + CommonUtil.getCallTimeStr(call
                                        .getDuration());
                        holder.time.setText(durationText);
                    }
                }
                else if (callType == 10)
                {
                    LogUtils.d("devlog", callType + " ------ callType");
                    holder.time.setText(R.string.msg_add);
                }
                else if (callType != 4 && callType == 5)
                {
                    holder.time.setText(R.string.strCallReject);
                }
                else
                {
                    holder.time.setText(R.string.strCallMissed);
                }
            }
        }
        else
        {
            holder.time.setText(R.string.strCallMissed);
        }
        
        return convertView;
    }
    
    /** 通话记录项  */
    final class CallRecordHolder
    {
        /** 类型图标   */
        ImageView type;
        
        /** 通话时间   */
        TextView icon;
        
        /** 通话类型及时长 */
        TextView time;
    }
}
