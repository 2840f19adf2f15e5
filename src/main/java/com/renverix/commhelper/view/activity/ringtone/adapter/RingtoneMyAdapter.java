/*
 * Shows the user's ringtones with checkboxes for phone, SMS and default ring-back tone, and
 * handles taps on rows, preview labels and those boxes. Each bind reads the current phone, SMS and
 * ring-back ids from PreferenceHelper and derives ticks and icons from them, so callbacks only
 * need to store a new id and call notifyDataSetChanged. Phone and SMS ticks go through a shared
 * confirm dialog handled by ConfirmDialogCallback and CancelDialogCallback. The ring-back tick
 * goes to NationRingtoneUtil.setDefaultCrbt with SetRingtoneCallback. The context must be a
 * RingtoneMyActivity, which handles row taps.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingtoneMyInfo;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.ringtone.RingtoneMyActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

public final class RingtoneMyAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Package-private so the dialog and network callbacks can use it to start services, log
     * statistics and show toasts.
     */
    Context context;
    private LayoutInflater inflater;

    /**
     * Backing list, read by position in getView and onClick; it must be non-null.
     */
    private ArrayList<RingtoneMyInfo> items = null;
    /**
     * Created on first use and then reused. Its message and button listeners are reset before each
     * show so they refer to the box just tapped.
     */
    private CommonDialog confirmDialog;
    private RingtoneMyActivity activity;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param array   数据
     */
    public RingtoneMyAdapter(Context context, ArrayList<RingtoneMyInfo> array) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.items = array;
        // Throws ClassCastException when the context is not a RingtoneMyActivity.
        this.activity = (RingtoneMyActivity) context;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MyRingHolder holder;

        // Child views are inflated and cached only for new rows. Recycled rows reuse the holder
        // and every value is rebound below, so no state from a previous position stays.
        if (convertView == null) {
            holder = new MyRingHolder();
            convertView = inflater.inflate(R.layout.ringtone_my_item_layout, null);
            holder.menuLayout = convertView.findViewById(R.id.rt_my_menu_layout);
            holder.itemLayout = convertView.findViewById(R.id.lear_itme);
            holder.tryView = (TextView) convertView.findViewById(R.id.try_linstener);// 试听
            holder.nameView = (TextView) convertView.findViewById(R.id.rt_my_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.rt_my_time);

            holder.phoneCheck = (CheckBox) convertView.findViewById(R.id.rt_my_phone);// 设置来电铃声
            holder.smsCheck = (CheckBox) convertView.findViewById(R.id.rt_my_sms);// 设置短信铃声
            holder.singleCheck = (CheckBox) convertView.findViewById(R.id.rt_my_single);// 设置彩铃
            holder.roundCheck = (CheckBox) convertView.findViewById(R.id.rt_my_round);// 圈子铃声

            holder.vibrateIcon = (ImageView) convertView.findViewById(R.id.rt_my_vibrate_ring);// 已下载
            holder.nowSettingIcon = (ImageView) convertView.findViewById(R.id.rt_my_nowSettingRing);// 当前设置彩铃
            holder.phoneIcon = (ImageView) convertView.findViewById(R.id.rt_my_phone_ring);// 来电铃声
            holder.smsIcon = (ImageView) convertView.findViewById(R.id.rt_my_sms_ring);// 短信铃声

            convertView.setTag(holder);
        } else {
            holder = (MyRingHolder) convertView.getTag();
        }

        RingtoneMyInfo info = items.get(position);
        holder.nameView.setText(info.name);
        holder.timeView.setText(info.time);
        // A time with three or more dash-separated parts A-B-C is shown as A年B月C, and parts after
        // the third are dropped. Any other time keeps the raw text set above.
        if (null != info.time) {
            String strs[] = info.time.split("-");
            if (info.time.contains("-")) {
                if (strs.length > 2) {
                    String date = strs[0] + "年" + strs[1] + "月" + strs[2];
                    holder.timeView.setText(date);
                }
            }
        }
        // The menu state lives on the item and is flipped by the activity's toggleMenu, so it
        // survives recycling.
        holder.menuLayout.setVisibility(info.isShowMenu ? View.VISIBLE : View.GONE);

        PreferenceHelper.getInstance();
        String nowPhone = PreferenceHelper.getStringWithDefault("now_ringtone", "");

        PreferenceHelper.getInstance();
        String nowSms = PreferenceHelper.getStringWithDefault("now_sms", "");

        PreferenceHelper.getInstance();
        String currentMusicId = PreferenceHelper.getStringWithDefault("current_ring_music_id", "");

        // musicID must be non-null here. The flags are derived fresh on every bind, so the stored
        // preferences, not earlier values of these fields, decide what is ticked.
        info.isPhone = info.musicID.equals(nowPhone);
        info.isSMS = info.musicID.equals(nowSms);

        info.isSettingNow = info.musicID.equals(currentMusicId);
        // The ring-back tick follows the id saved by SetRingtoneResultCallback.
        info.isSingle = info.isSettingNow;

        holder.phoneCheck.setChecked(info.isPhone);
        holder.smsCheck.setChecked(info.isSMS);
        holder.singleCheck.setChecked(info.isSingle);
        // isRound is not recomputed and keeps the item's own value.
        holder.roundCheck.setChecked(info.isRound);

        // The item is attached to every box so onClick and ConfirmDialogCallback can read it from
        // the clicked view.
        holder.phoneCheck.setTag(info);
        holder.smsCheck.setTag(info);
        holder.singleCheck.setTag(info);
        holder.roundCheck.setTag(info);

        // Listeners are reset on each bind so a recycled row always reports to this adapter. The
        // round box has no case in onClick and falls to default.
        holder.phoneCheck.setOnClickListener(this);
        holder.smsCheck.setOnClickListener(this);
        holder.singleCheck.setOnClickListener(this);
        holder.roundCheck.setOnClickListener(this);

        holder.vibrateIcon.setVisibility(info.isDownload ? View.VISIBLE : View.GONE);
        holder.phoneIcon.setVisibility(info.isPhone ? View.VISIBLE : View.GONE);
        holder.smsIcon.setVisibility(info.isSMS ? View.VISIBLE : View.GONE);
        holder.nowSettingIcon.setImageResource(info.isSettingNow ? R.drawable.icon_music : R.drawable.icon_music1);
        holder.itemLayout.setBackgroundResource(info.isShowMenu ? R.drawable.rt_list_check_bg : R.drawable.rt_list_check_bg1);
        holder.itemLayout.setOnClickListener(this);
        // Positions are stored as Integer tags and unboxed in onClick to find the row.
        holder.itemLayout.setTag(Integer.valueOf(position));
        holder.tryView.setOnClickListener(this);
        holder.tryView.setTag(Integer.valueOf(position));

        return convertView;
    }

    /**
     * Holds the task returned by the latest setDefaultCrbt call and is set only in onClick.
     */
    LoadTask loadTask;

    public final void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so isChecked() below reports
        // the state after the tap.
        switch (v.getId()) {
            case R.id.lear_itme:

                final int position = (Integer) v.getTag();
                // The activity decides which menu to show; this adapter only reads isShowMenu when
                // rebinding.
                activity.toggleMenu(position);

                break;
            case R.id.try_linstener:
                final int pos = (Integer) v.getTag();
                StatisiticUtil.functiontSatistics(context, "ringtone_try");
                // Plays the row's preview address through the shared MusicPlayWindow, titled with
                // the row name.
                MusicPlayWindow.getInstance(context).play(items.get(pos).name, items.get(pos).tonePreListenerAddress);
                break;
            case R.id.rt_my_sms:
            case R.id.rt_my_phone:

                CheckBox checkBox = (CheckBox) v;
                // Ticking opens the confirm dialog with a phone or SMS message. Unticking a box
                // that was already set is undone with a toast, so a set tone cannot be cleared
                // here.
                if (checkBox.isChecked()) {// 来电铃声和短信铃声
                    int msg_id = checkBox.getId() == R.id.rt_my_phone ? R.string.ring_is_set_phone : R.string.ring_is_set_sms;
                    if (confirmDialog == null) {
                        confirmDialog = new CommonDialog(context);
                        confirmDialog.setTitle(R.string.call_tips);
                        confirmDialog.setLeftButtonRes(R.string.yes);
                        // The title and button labels are set only when the dialog is first built.
                        confirmDialog.setLeftButtonResource(R.string.no);
                    }
                    confirmDialog.setMessageRes(msg_id);

                    // New callbacks on each tap bind the dialog to this box: the left button
                    // confirms and the right button cancels.
                    confirmDialog.setLeftListener(new ConfirmDialogCallback(this, checkBox));
                    confirmDialog.setRightListener(new CancelDialogCallback(this, checkBox));

                    confirmDialog.show();
                } else {
                    ToastUtil2.showLong("该铃声已经设置成功，不能重复设置");
                    checkBox.setChecked(true);
                }
                break;
            case R.id.rt_my_single:
                final CheckBox single_Checkbox = (CheckBox) v;
                if (single_Checkbox.isChecked()) {// 彩铃
                    StatisiticUtil.functiontSatistics(context, "ringtone_set_tone");
                    RingtoneMyInfo info = (RingtoneMyInfo) single_Checkbox.getTag();
                    LogUtils.i("wsx", "----setRingtone musicID = " + info.musicID + " info.name = " + info.name);

                    // On success, SetRingtoneCallback queries the current ring-back tone and saves
                    // its id, which ticks this row on the next bind.
                    loadTask = NationRingtoneUtil.setDefaultCrbt(context, info.musicID, new SetRingtoneCallback(this));
                } else {
                    // A set ring-back tone cannot be unticked, so the tick is put back.
                    ToastUtil2.showLong("不能重复设置彩铃");
                    single_Checkbox.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Caches the child views of one ringtone row, created once per inflated view.
     */
    final class MyRingHolder {
        View menuLayout;
        View itemLayout;
        TextView tryView;
        TextView nameView;
        TextView timeView;
        ImageView vibrateIcon;
        ImageView nowSettingIcon;
        ImageView phoneIcon;
        ImageView smsIcon;
        CheckBox phoneCheck;
        CheckBox smsCheck;
        CheckBox singleCheck;
        CheckBox roundCheck;
    }
}
