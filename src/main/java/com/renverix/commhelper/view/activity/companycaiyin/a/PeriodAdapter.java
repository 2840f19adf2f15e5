/*
 * Shows a list of usage periods, each row a start-end time label with edit and delete buttons.
 * getView binds each row's ViewHolder to its position and attaches new EditClickListener and
 * DeleteClickListener objects that read that holder at click time. Deletion is confirmed in the
 * shared dialog and reported through OnDeleteListener, while editing opens a settings activity for
 * a result.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTimeData;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

/*
 * 启用时段适配器
 */
public final class PeriodAdapter extends BaseAdapter {
    Activity              activity;
    private List<GroupWorkTimeData> periods        = null;  //底层数据
    private LayoutInflater          inflater       = null;
    /**
     * One dialog, created with the adapter and reused by every row's delete button.
     */
    CommonDialog                    dialog         = null;
    /**
     * Set through setListener and called by ConfirmDeleteListener; while null, delete
     * confirmations have no effect.
     */
    OnDeleteListener                listener;

    public PeriodAdapter(Activity activity, List<GroupWorkTimeData> periods) {
        this.activity = activity;
        this.periods = periods;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dialog = new CommonDialog(activity);
    }

    @Override
    public int getCount() {
        return periods.size();
    }

    @Override
    public Object getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.txzsqy_cy_useperoid_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.position = position;
            holder.label = ((TextView) convertView.findViewById(R.id.setting_up_text));
            holder.editButton = ((ImageView) convertView.findViewById(R.id.setting_up_image));
            holder.deleteButton = ((ImageView) convertView.findViewById(R.id.setting_up_image02));
            convertView.setTag(holder); //为了使用时不用重新建立
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // a recycled row now shows another item
        holder.position = position;
        GroupWorkTimeData period = periods.get(position);
        // Times are trimmed before formatting, so starttime " 0900" and endtime "1730" give
        // "09:00-17:30".
        String periodStr = formatTime(period.starttime.trim()) + "-"
                + formatTime(period.endtime.trim());
        holder.label.setText(periodStr);
        // New listeners are attached on every bind; they hold the holder rather than a position,
        // so a recycled row's clicks follow the position set above.
        holder.editButton.setOnClickListener(new EditClickListener(this, holder));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder));
        return convertView;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Inserts a colon into four-character times ("0930" becomes "09:30"); other non-empty values
     * pass through unchanged, and an empty string shows an error toast and falls back to "09:00".
     */
    private static String formatTime(String time) {
        if (time == null || time.equals("")) {
            ToastUtil2.showShort("错误的时间格式");
            time = "09:00";
        } else if (time.length() == 4) {
            time = time.substring(0, 2) + ":" + time.substring(2, 4);
        }
        return time;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    final class ViewHolder {
        int position;
        TextView label;
        ImageView editButton;
        ImageView deleteButton;
        boolean enabled = true;
    }
}
