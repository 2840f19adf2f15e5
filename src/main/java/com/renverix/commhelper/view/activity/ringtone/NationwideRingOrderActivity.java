/*
 * Shows one tone's details, passed in as intent extras, and lets the user preview, order, download
 * or present it. onCreate reads the extras, starts the full-song download URL request, formats the
 * price and registers the preview player. The order, present and download buttons each start a
 * NationRingtoneUtil request with musicId and a callback. The present target comes back from a
 * number picker through onActivityResult into selectedPhones, which the gift button reads. onPause
 * releases a playing preview, and onDestroy drops the phone list.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.Player;
import com.renverix.commhelper.util.ringtone.PlayerForOrder;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 全网铃音订购界面
 */
public class NationwideRingOrderActivity extends BaseActivity {
    /** 日志标识 */
    protected static final String TAG = NationwideRingOrderActivity.class
            .getSimpleName();

    private View trialOffButton;
    private TextView trialSongTimeView;
    private TextView trialRingNameView;
    private TextView trialTotalTimeView;
    private CheckBox trialTitleCheck;

    private TextView songNameView;
    private TextView singerNameView;
    private TextView priceView;
    private TextView dateView;
    private Button orderButton;
    private Button giftButton;
    private ProgressBar orderProgressBar;
    private ImageButton playButton;// 播放按钮
    private Button downloadButton;// 下载按钮
    private RadioGroup ringRadioGroup;
    TextView objectView;// 赠送手机号码
    RadioButton orderRingRadio;
    RadioButton presentRingRadio;

    /**
     * Holds at most one number: onActivityResult clears it before adding, and the gift button
     * reads only the first entry.
     */
    ArrayList<String> selectedPhones = new ArrayList<String>();
    String musicId;
    String songName;
    String singerName;
    String price;
    String ringValidity;
    String songListenDir;
    boolean isOrdering = false;
    LinearLayout trialLayout;
    LinearLayout orderLayout;
    LinearLayout downloadLayout;
    View relativeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nationwide_ring_order);

        trialOffButton = findViewById(R.id.ibtn_try_off2);
        trialOffButton.setVisibility(View.GONE);// 隐藏多余按钮
        trialTitleCheck = (CheckBox) findViewById(R.id.tv_try_title2);
        trialTitleCheck.setVisibility(View.GONE);// 隐藏多余按钮
        trialSongTimeView = (TextView) findViewById(R.id.tv_try_songtime2);
        trialTotalTimeView = (TextView) findViewById(R.id.tv_try_songtime_total);
        trialRingNameView = (TextView) findViewById(R.id.tv_try_ringname2);
        orderProgressBar = (ProgressBar) findViewById(R.id.pbar_order_1);
        playButton = (ImageButton) findViewById(R.id.ibtn_order_play);
        playButton.setVisibility(View.VISIBLE);// 显示播放按钮
        trialLayout = (LinearLayout) findViewById(R.id.linear1);
        relativeLayout = findViewById(R.id.relative1);
        View layoutToneCode = findViewById(R.id.layoutToneCode);// 彩铃编码部分UI
        layoutToneCode.setVisibility(View.GONE);// 隐藏多余UI
        orderLayout = (LinearLayout) findViewById(R.id.layoutOrder);
        downloadLayout = (LinearLayout) findViewById(R.id.layoutDownload);
        downloadButton = (Button) findViewById(R.id.btnDownload);
        songNameView = (TextView) findViewById(R.id.tv_order_songnamecontent);
        singerNameView = (TextView) findViewById(R.id.tv_order_singernamecontent);
        priceView = (TextView) findViewById(R.id.tv_order_pricecontent);
        dateView = (TextView) findViewById(R.id.tv_order_datecontent);
        objectView = (TextView) findViewById(R.id.tvObject);
        ringRadioGroup = (RadioGroup) findViewById(R.id.rg_order);
        // 我的彩铃
        orderRingRadio = (RadioButton) findViewById(R.id.rbOrderRing);
        // The own-ringtone option starts checked; changes in the group are reported to
        // OrderTypeChangeListener.
        orderRingRadio.setChecked(true);
        // 他人彩铃
        presentRingRadio = (RadioButton) findViewById(R.id.rb_present_ring);
        orderButton = (Button) findViewById(R.id.btn_order_order);
        giftButton = (Button) findViewById(R.id.btn_order_gift);
        // bind listener
        RingOrderClickListener listener = new RingOrderClickListener();
        orderButton.setOnClickListener(listener);
        giftButton.setOnClickListener(listener);
        downloadButton.setOnClickListener(listener);
        ringRadioGroup
                .setOnCheckedChangeListener(new OrderTypeChangeListener(this));
        relativeLayout
                .setOnClickListener(new NationwideRingOrderClickListener(this));

        Intent itent = this.getIntent();
        // The keys match those the banner screen puts into its order intent.
        musicId = itent.getStringExtra("musicId");
        songName = itent.getStringExtra("songName");
        singerName = itent.getStringExtra("singerName");
        price = itent.getStringExtra("price");
        ringValidity = itent.getStringExtra("ringValidity");
        songListenDir = itent.getStringExtra("songListenDir");
        // The download URL request starts as soon as the screen opens, before the text fields
        // below are filled, and its result goes to OrderDownloadCallback.
        NationRingtoneUtil.getFullSongDownloadUrlByNet(
                NationwideRingOrderActivity.this, musicId, false,
                new OrderDownloadCallback(this));
        // 初始化界面信息
        trialRingNameView.setText(songName);
        songNameView.setText(songName);
        singerNameView.setText(singerName);
        // A null or empty price leaves the price view as laid out. Otherwise the value is divided
        // by 100 and shown with two decimals: "150" becomes 1.5 and displays "1.50", while zero or
        // a negative value shows the free string. A non-numeric price makes Float.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(price)) {
            float fPrices = Float.valueOf(price);
            fPrices = fPrices / 100;
            if (fPrices > 0) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                priceView.setText(decimalFormat.format(fPrices));
            } else {
                priceView.setText(R.string.colorRingFree);// 免费
            }

        }
        dateView.setText(ringValidity);// 有效期限

        // 启动播放
        PlayerForOrder.registerPlayer(this, songListenDir, playButton,
                orderProgressBar, trialSongTimeView, trialTotalTimeView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 0, the code selectPresentObject uses, is handled. A
        // result without extras or without phoneNumber leaves the current target unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 0:
                if (data.getExtras() != null) {
                    String phoneName = data.getStringExtra("phoneName");
                    String phoneNumber = data.getStringExtra("phoneNumber");
                    if (phoneNumber != null) {
                        // Shown as name:number; the list is cleared first so it holds only this
                        // target.
                        objectView.setText(phoneName + ":" + phoneNumber);
                        selectedPhones.clear();
                        selectedPhones.add(phoneNumber);
                    }
                }
                break;
            }
        }
    }

    /**
     * 打开号码选择界面，选择赠送对象
     */
    void selectPresentObject() {
        // The picker is found by an implicit action string, so startActivityForResult throws
        // ActivityNotFoundException if no activity declares that action. The select-target string
        // is passed as the "title" extra.
        Intent intent = new Intent("action_PhoneNumActivity");
        intent.putExtra("title", getString(R.string.selectparentObj));
        startActivityForResult(intent, 0);
    }

    final class RingOrderClickListener implements View.OnClickListener {
        final NationwideRingOrderActivity outer = NationwideRingOrderActivity.this;

        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
            case R.id.btnDownload:// 下载
                NationRingtoneUtil.queryVibrateRingDownloadUrlByNet(
                        NationwideRingOrderActivity.this, musicId, false,
                        new NationwideRingDownloadCallback(this));
                break;
            case R.id.btn_order_order:// 立即订购
                NationRingtoneUtil.buyRingbackByNet(
                        NationwideRingOrderActivity.this, musicId, false,
                        new NationwideRingOrderBuyCallback(this));
                break;
            case R.id.btn_order_gift:// 赠送
                // Presenting needs a non-empty first number; otherwise a toast with the
                // select-target string prompts the user to pick one.
                if (selectedPhones.size() > 0
                        && !TextUtils.isEmpty(selectedPhones.get(0))) {
                    LogUtils.d(TAG, "彩铃musicId==============" + musicId);
                    LogUtils.d(TAG, "彩铃赠送的手机号码==============" + selectedPhones.get(0));
                    // 赠送彩铃
                    NationRingtoneUtil.giveRingback(
                            NationwideRingOrderActivity.this, musicId,
                            selectedPhones.get(0),
                            new NationwideRingOrderGiveCallback(this));
                } else {
                    // 选择赠送对象
                    CommonUtil.showToastInfo(R.string.selectparentObj,
                            NationwideRingOrderActivity.this);
                }
                break;

            }
        }
    }

    @Override
    protected void onPause() {
        StatisiticUtil.onPause(this);
        // Player is a shared singleton; it is released only while playing, and before
        // super.onPause runs.
        Player player = Player.getInstance();
        if (player.isPlaying()) {
            player.releasePlayer();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // selectedPhones becomes null here, so nothing may use it after this point.
        selectedPhones.clear();
        selectedPhones = null;
        super.onDestroy();
    }

}
