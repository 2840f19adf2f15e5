/*
 * Order screen for one ring. It reads the song details from the launching intent and fills the
 * trial player and the info panel. Two tabs switch between ordering and gifting, and radios inside
 * each tab pick normal purchase, send or request. orderType holds the current choice, and the
 * confirm button dispatches on it: purchase through NationRingtoneUtil, or open the present-ring
 * screen with a mode code. Requests are limited to 10 per day using UserData's records. A sliding
 * indicator is animated between the tab buttons, and its width is set on window focus.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.GetRineToneInfo;
import com.renverix.commhelper.util.ringtone.PlayerForOrder;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 彩铃订购 */
public class RingtoneOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * These three values are constant variables (final, with constant initializers), which lets
     * them serve as case labels in the orderType switch. Their numbers only tell the modes apart.
     */
    private final int normalOrderType = 200; // 彩铃订购
    private final int requestOrderType = 300; // 索要彩铃
    private final int sendOrderType = 400; // 赠送彩铃
    /**
     * Starts as normal purchase, so pressing confirm without touching any radio buys the ring.
     */
    private int orderType = normalOrderType;
    private RadioButton requestRadio;
    private RadioButton sendRadio;
    private RadioButton normalRadio;
    /**
     * indicatorX is the x position where the next slide animation starts. It is updated after each
     * slide and on window focus.
     */
    private int indicatorX; // 上一次的坐标点
    private ImageView indexImage;
    private LinearLayout sendLayout;
    private LinearLayout orderLayout;
    private TextView detailsText;
    private TextView newsNameText;
    private TextView newsPeopleText;
    private TextView newsPriceText;
    private TextView newsDateText;
    private RadioGroup checkGroup;

   
    private View trySongLayout; // /试听拨号控制区域
    private TextView tryRingNameText; // 铃音名字
    private TextView trySongTimeText; // 试听时间
    private TextView trySongTotalText; // 试听总时间
    private ImageButton playButton; // 播放按钮
    private ProgressBar playProgress; // 播放进度条
    private View tryOffView;
   Context context;

    private String songName;
    private String singerName;
    private String price;
    private String ringValidity;
    private String listenDir; // 曲目播放地址
    /**
     * musicId is passed to the purchase, the download and the present screen, and it is null when
     * the intent lacks the extra.
     */
    String musicId; // 赠送参数中需要MusicId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_order_activitiy);
        context = this;
        // 获取上个界面的参数
        Intent intent = getIntent();
        musicId = intent.getStringExtra("musicId");
        songName = intent.getStringExtra("songName"); // 曲目名字
        singerName = intent.getStringExtra("singerName"); // 演唱者
        price = intent.getStringExtra("price"); // 价格
        ringValidity = intent.getStringExtra("ringValidity"); // 彩铃有效期
        listenDir = intent.getStringExtra("songListenDir"); // 试听地址

        // The trial title, the off button and the dial-control area start hidden, while the play
        // button is shown.
        findViewById(R.id.tv_try_title2).setVisibility(View.GONE);
        tryOffView = findViewById(R.id.ibtn_try_off2);
        tryOffView.setVisibility(View.GONE);
        trySongLayout = findViewById(R.id.lear_view);
        trySongLayout.setVisibility(View.GONE);

        // 试听部分
        trySongTimeText = (TextView) findViewById(R.id.tv_try_songtime2);
        trySongTotalText = (TextView) findViewById(R.id.tv_try_songtime_total);
        tryRingNameText = (TextView) findViewById(R.id.tv_try_ringname2);
        playProgress = (ProgressBar) findViewById(R.id.pbar_order_1);
        playButton = (ImageButton) findViewById(R.id.ibtn_order_play);
        playButton.setVisibility(View.VISIBLE);
        // 初始化播放器
        PlayerForOrder.registerPlayer(this, listenDir, playButton, playProgress, trySongTimeText, trySongTotalText);

        // 左侧内容系列名称、系列名、系列人、价格、有效期
        detailsText = (TextView) findViewById(R.id.rt_details_info);
        newsNameText = (TextView) findViewById(R.id.rt_news_name);
        newsPeopleText = (TextView) findViewById(R.id.rt_news_people);
        newsPriceText = (TextView) findViewById(R.id.rt_news_price);
        newsDateText = (TextView) findViewById(R.id.rt_news_data);

        // 右侧订制布局
        orderLayout = (LinearLayout) findViewById(R.id.rt_order_layout);
        // 右侧赠送布局
        sendLayout = (LinearLayout) findViewById(R.id.rt_send_layout);

        requestRadio = (RadioButton) findViewById(R.id.rt_order_request);
        sendRadio = (RadioButton) findViewById(R.id.rt_order_send);
        normalRadio = (RadioButton) findViewById(R.id.rt_order_normal);

        // 订制类型
        requestRadio.setOnClickListener(this);
        sendRadio.setOnClickListener(this);
        normalRadio.setOnClickListener(this);
        findViewById(R.id.order_yes).setOnClickListener(this);

        findViewById(R.id.set_as_phonemusic).setOnClickListener(this);

        // 订制、赠送切换
        checkGroup = (RadioGroup) findViewById(R.id.rt_order_check_layout);
        checkGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.rt_order_rb).setOnClickListener(this);
        findViewById(R.id.rt_send_rb).setOnClickListener(this);

        // 切换滑块
        indexImage = (ImageView) findViewById(R.id.rt_order_index);

        // 试听部分
        tryRingNameText.setText(songName);

        // 左侧
        newsNameText.setText(songName);
        newsPeopleText.setText(singerName);

        // The price extra is in hundredths. For example, "150" becomes 1.5 and shows as "1.50",
        // while "0" shows the free-ring string. An empty or null price leaves the text unset, and
        // a non-numeric price throws NumberFormatException.
        if (!TextUtils.isEmpty(price)) {
            float realPrice = Float.valueOf(price) / 100;
            if (realPrice > 0) {
                DecimalFormat decimal = new DecimalFormat("0.00");
                String priceText = decimal.format(realPrice);
                newsPriceText.setText(priceText);
            } else
                newsPriceText.setText(R.string.colorRingFree);
        }

       newsDateText.setText(ringValidity);
        
        // 初始化播放器
        PlayerForOrder.registerPlayer(this, listenDir, playButton, playProgress, trySongTimeText, trySongTotalText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_order_rb:
            case R.id.rt_send_rb: {
                // 设置动画
                TranslateAnimation animation = new TranslateAnimation(indicatorX, v.getLeft(), 0, 0);
                animation.setDuration(500);// 设置动画持续时间
                animation.setFillAfter(true);
                indexImage.startAnimation(animation);
                indexImage.invalidate();
                indicatorX = v.getLeft();
            }
            break;
            case R.id.rt_order_normal:
                // Each radio updates orderType only if it ends up checked after the click.
                if (((RadioButton) v).isChecked())
                    orderType = normalOrderType;
                break;
            case R.id.rt_order_send:
                if (((RadioButton) v).isChecked())
                    orderType = sendOrderType;
                break;
            case R.id.rt_order_request:
                if (((RadioButton) v).isChecked())
                    orderType = requestOrderType;
                break;
            
            case R.id.set_as_phonemusic: // /下载铃声 ,设为来电铃声
            	
           	// Asks for the ring's download URL by musicId, and the result is handled by
           	// RingtoneOrderDownloadCallback.
           	NationRingtoneUtil.queryVibrateRingDownloadUrlByNet(this,musicId, false, new RingtoneOrderDownloadCallback(this));
                break;

            case R.id.order_yes:
                switch (orderType) {
                    case normalOrderType: // 彩铃订购
                        NationRingtoneUtil.buyRingbackByNet(RingtoneOrderActivity.this, musicId, false,
                                new RingtoneOrderBuyCallback(this));
                        break;
                    case requestOrderType: // 手机索要彩铃
                        UserData userData = UserData.getInstance();
                        // Request records are kept in UserData. When the list is null, no daily
                        // limit is applied and the request goes ahead.
                        List<GetRineToneInfo> getRineToneInfos = userData.getRineToneInfo();
                        if (getRineToneInfos != null) {
                            Log.e("222222", getRineToneInfos.toString());
                            int rineNum = getRineToneInfos.size();
                            if (rineNum != 0) {
                                // 非今天的索取记录清空
                                if (!getRineToneInfos.get(rineNum -1).getDate.equals(new SimpleDateFormat("yyyyMMdd").format(new Date()))) {
                                    getRineToneInfos.clear();
                                    userData.setGetRineToneInfo(getRineToneInfos);
                                    rineNum = 0;
                                }
                            }
                            if (rineNum != 0) {
                                Log.e("", getRineToneInfos.get(rineNum - 1).getDate + new SimpleDateFormat("yyyyMMdd").format(new Date()));
                            }
                            // Ten or more records from today stop the request with a toast. With 9
                            // records, the request still proceeds.
                            if (rineNum >= 10) {
                                ToastUtil2.showShort("矮油~ 您今天索取的彩铃次数已超过10次，不妨打个电话联系TA赠送吧！");
                                return;
                            }
                        }
                        // Mode 1002 opens the present screen for requesting a ring, and 1001 for
                        // sending one.
                        openPresentRing(1002);

                        break;
                    case sendOrderType: // 手机赠送彩铃
                        openPresentRing(1001);
                        break;
                }
                break;
        }
    }

    private void openPresentRing(int what) {
        // The mode code travels as key_select_from and the ring as key_ring_id, in a Bundle added
        // to the intent.
        Intent intent = new Intent(context, NationPrsentRingActivity.class);
        Bundle data = new Bundle();
        data.putInt("key_select_from", what);
        data.putString("key_ring_id", musicId);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 切换布局
        int orderVisible = checkedId == R.id.rt_order_rb ? View.VISIBLE : View.GONE;
        int sendVisible = checkedId == R.id.rt_order_rb ? View.GONE : View.VISIBLE;

        orderLayout.setVisibility(orderVisible);
        sendLayout.setVisibility(sendVisible);

        // 选择订制方式
        if (orderVisible == View.VISIBLE) {
            // orderType is re-derived from the radios in the newly visible layout. If none of them
            // is checked, it keeps its previous value, which may come from the other tab. If both
            // send and request are checked, request wins because it is assigned last.
            if (normalRadio.isChecked())
                orderType = normalOrderType;
        } else {
            if (sendRadio.isChecked())
                orderType = sendOrderType;
            if (requestRadio.isChecked())
                orderType = requestOrderType;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The group's width is read here and not in onCreate, because sizes are known once the
        // window has focus. For example, a 600px group gives a 300px indicator. indicatorX is
        // reset to the image's left edge unless the send tab is checked.
        int indexWidth = checkGroup.getWidth();
        indexImage.getLayoutParams().width = indexWidth / 2;
        if (checkGroup.getCheckedRadioButtonId() != R.id.rt_send_rb)
            indicatorX = indexImage.getLeft();
    }
}
