/*
 * Fills a list with group member ringtones from RingBannerListsData: a one-based index, tone name,
 * singer, the first word of the validity, a preview button and a play schedule. setTones stores
 * the given list without copying it or notifying, so callers must call notifyDataSetChanged
 * afterwards. Until setTones is called, or when it is given null, getCount reports zero. The
 * schedule text is rebuilt on each bind from the parsed start and end timestamps and a date format
 * chosen by the timeType code.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.RingBannerListsData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class GroupRingToneAdapter extends BaseAdapter
{
    Context context;
    private ArrayList<RingBannerListsData> tones;

    /**
     * tones starts null, so the list shows no rows until setTones is called.
     */
    public GroupRingToneAdapter(Context context)
    {
        this.context = context;
    }

    public final void setTones(ArrayList<RingBannerListsData> tones)
    {
        this.tones = tones;
    }

    public final int getCount()
    {
        return this.tones == null ? 0 : this.tones.size();
    }

    public final Object getItem(int position)
    {
        return this.tones.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.group_member_ring_tone_list_item, null);
            holder = new ViewHolder();
            holder.toneIdView = ((TextView)convertView.findViewById(R.id.toneID));
            holder.toneNameView = ((TextView)convertView.findViewById(R.id.toneName));
            holder.singerNameView = ((TextView)convertView.findViewById(R.id.singerName));
            holder.toneValidDayView = ((TextView)convertView.findViewById(R.id.toneValidDay));
            holder.preListenButton = ((Button)convertView.findViewById(R.id.tonePreListenBtn));
            holder.playDateView = ((TextView)convertView.findViewById(R.id.playDate));
            holder.playTimeView = ((TextView)convertView.findViewById(R.id.playTime));

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }
        Object tone = this.tones.get(position);

        // The index is one-based and not padded, so position 0 shows "1".
        holder.toneIdView.setText(new StringBuilder(String.valueOf(position + 1)).toString());
        holder.toneNameView.setText(((RingBannerListsData)tone).toneName);
        holder.singerNameView.setText(((RingBannerListsData)tone).singerName);
        // Keeps only the text before the first space. A value without a space is shown whole, and
        // a null value throws.
        holder.toneValidDayView.setText(((RingBannerListsData)tone).toneValidDay.split(" ")[0]);

        // A fresh listener on every bind ties the recycled button to this row's tone.
        holder.preListenButton.setOnClickListener(new PreListenClickListener(this, (RingBannerListsData)tone));

        // startTime and endTime must match "yyyy-MM-dd HH:mm:ss". On a parse failure the schedule
        // views are cleared.
        String startTime = ((RingBannerListsData)tone).startTime;
        String endTime = ((RingBannerListsData)tone).endTime;
        String banner_playTime = ((RingBannerListsData)tone).timeType;
        SimpleDateFormat startDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // "HH时" keeps only the hour, so a start hour of 08 and an end hour of 18 give "08时到18时".
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH时");
        SimpleDateFormat sdf2 = new SimpleDateFormat("周dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat sdf4 = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy年MM月dd日");

        try {
            Date d1 = startDf.parse(startTime);
            Date d2 = startDf.parse(endTime);

            String s_time = sdf1.format(d1);
            String e_time = sdf1.format(d2);
            String time = s_time + "到" + e_time;
            // A start hour of 00 and an end hour of 23 are shown as "24小时" instead.
            if ("00时到23时".equals(time)) {
                time = "24小时";
            }
            // Code "1" ignores the times and shows all-day text in both views, and "2" pairs daily
            // text with the hour range. A code outside "1" to "6" sets neither view, so a recycled
            // row keeps its old schedule text.
            if ("1".equals(banner_playTime)) {
                holder.playDateView.setText("全天播放");
                holder.playTimeView.setText("全天");
            } else if ("2".equals(banner_playTime)) {
                holder.playDateView.setText("每天播放");
                holder.playTimeView.setText(time);
            } else if ("3".equals(banner_playTime)) {
                // The day field carries the weekday number, shown as a Chinese numeral
                String s_day = sdf2.format(d1);
                String e_day = sdf2.format(d2);
                // The replace calls work on the whole string, so "周03到周05" becomes "周三到周五", while
                // day values above 07 stay as digits.
                holder.playDateView.setText((s_day + "到" + e_day)
                    .replace("01", "一")
                    .replace("02", "二")
                    .replace("03", "三")
                    .replace("04", "四")
                    .replace("05", "五")
                    .replace("06", "六")
                    .replace("07", "日"));
                holder.playTimeView.setText(time);
            } else if ("4".equals(banner_playTime)) {
                // Code "4" shows a year-and-month range with the hour range.
                String s_day = sdf3.format(d1);
                String e_day = sdf3.format(d2);
                holder.playDateView.setText(s_day + "到" + e_day);
                holder.playTimeView.setText(time);
            } else if ("5".equals(banner_playTime)) {
                // Code "5" shows a month-and-day range with the hour range.
                String s_day = sdf4.format(d1);
                String e_day = sdf4.format(d2);
                holder.playDateView.setText(s_day + "到" + e_day);
                holder.playTimeView.setText(time);
            } else if ("6".equals(banner_playTime)) {
                // Code "6" shows a full year, month and day range with the hour range.
                String s_day = sdf5.format(d1);
                String e_day = sdf5.format(d2);
                holder.playDateView.setText(s_day + "到" + e_day);
                holder.playTimeView.setText(time);
            }
        } catch (ParseException e1) {
            // A parse failure is logged, the schedule views are cleared, and the row is still returned.
            e1.printStackTrace();
            holder.playDateView.setText("");
            holder.playTimeView.setText("");
        }


        return convertView;
    }
    private final class ViewHolder
    {
        public TextView toneIdView;
        public TextView toneNameView;
        public TextView singerNameView;
        public TextView toneValidDayView;
        public Button preListenButton;
        public TextView playDateView;
        public TextView playTimeView;

        private ViewHolder()
        {
        }
    }
}
