/*
 * Lists the tones of a ring box with name, singer, validity date, a selection checkbox, a preview
 * label and, for super VIP users, a download label. Each row gets its own listeners bound to its
 * ToneInfo. ToggleSettingListener flips the selection, TryListenClickListener plays a preview and
 * VibrateClickListener opens the dialog from showDownloadConfirm. adjustListHeight sizes the list
 * to fit all its rows by measuring each one. The context must be a MyRingBoxActivity, whose
 * selection state the toggle listener edits.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.view.activity.ringtone.MyRingBoxActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.List;

public final class RingtoneSetAdapter extends BaseAdapter {

    Context context;
    /**
     * Public so callers can read or replace the tones; getCount and getView read it directly.
     */
    public List<ToneInfo> tones;
    private int layoutId;
    /**
     * Package-private so ToggleSettingListener can clear the activity's box selection.
     */
    MyRingBoxActivity activity;

    public RingtoneSetAdapter(Context context, List<ToneInfo> tones) {
        this.context = context;
        this.layoutId = R.layout.ringset_adapter;
        this.tones = tones;
        activity = (MyRingBoxActivity) context;
    }

    public final int getCount() {
        return tones.size();
    }

    public final Object getItem(int position) {
        // Returns the position itself, boxed, not the ToneInfo.
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // from another position; adjustListHeight relies on this when it passes null.
        final SettingHolder holder = new SettingHolder();
        final View layout = LayoutInflater.from(context).inflate(layoutId, null);
        holder.songView = (TextView) layout.findViewById(R.id.tv_set_song);
        holder.singerView = (TextView) layout.findViewById(R.id.tv_set_singer);
        holder.validView = (TextView) layout.findViewById(R.id.tv_set_valid_limit);
        holder.checkBox = (CheckBox) layout.findViewById(R.id.cbox_set);
        holder.settingView = (TextView) layout.findViewById(R.id.tv_ringseting);
        holder.vibrateView = (TextView) layout.findViewById(R.id.tvVibrateRing);
        layout.setTag(holder);

        ToneInfo toneInfo = tones.get(position);

        String tToneName = toneInfo.getToneName();
        holder.songView.setText(tToneName);
        String sSingerName = toneInfo.getSingerName();
        holder.singerView.setText(sSingerName);
        // Only the first 10 characters of the valid-day string are shown, and a value shorter than
        // 10 throws StringIndexOutOfBoundsException.
        holder.validView.setText(toneInfo.getToneValidDay().substring(0, 10));
        // The listener flips the ToneInfo's own flag, and the tick below is set from that flag on
        // each bind.
        holder.checkBox.setOnClickListener(new ToggleSettingListener(this, toneInfo));
        if (toneInfo.getIsShowSetting()) {
            holder.settingView.setVisibility(TextView.VISIBLE);
        } else {
            holder.settingView.setVisibility(TextView.GONE);
        }
        if (toneInfo.getIsToneSetting()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.tryListenView = (TextView) layout.findViewById(R.id.tv_set_tryListen);
        holder.tryListenView.setOnClickListener(new TryListenClickListener(this, toneInfo));

        // The download label is only made visible here; for other users it keeps the visibility
        // set in the layout.
        if (UserData.getInstance().isSuperVIP()) {
            holder.vibrateView.setVisibility(View.VISIBLE);
            holder.vibrateView.setOnClickListener(new VibrateClickListener(this, toneInfo));
        }
        return layout;
    }

    final class SettingHolder {
        TextView songView;
        TextView singerView;
        TextView validView;
        CheckBox checkBox;
        TextView tryListenView;
        TextView settingView;
        TextView vibrateView;
    }

    /**
     * Sets the list's height to the sum of its rows plus dividers plus 14 extra pixels.
     */
    public final void adjustListHeight(ListView listView) {
        int totalHeight = 0;

        for (int i = 0; i < getCount(); i++) {
            View listItem = getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row measures at its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. For example, 3 rows of 100 px
        // with a 2 px divider give 300 + 4 + 14 = 318. With no rows the divider term is negative,
        // so a 2 px divider gives -2 + 14 = 12.
        params.height = totalHeight + (listView.getDividerHeight() * (getCount() - 1));
        params.height += 14;
        listView.setLayoutParams(params);
    }

    /**
     * Builds a new dialog on each call, and its button clicks go to DownloadDialogCallback.
     */
    public static void showDownloadConfirm(final Context context,
                                           final String url,
                                           final String toneName,
                                           final String singer) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setLeftButtonResValue(R.string.start_download);
        dialog.setRightButtonRes(R.string.cenal);
        dialog.setMessageRes(R.string.dialogDwonVibrateRing);
        dialog.setDialogListener(new DownloadDialogCallback(context, url, toneName, singer));

        dialog.show();
    }
}
