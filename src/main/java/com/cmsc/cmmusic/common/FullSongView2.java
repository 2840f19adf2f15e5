/*
 * Full-song download screen. addExtraLayout builds three quality radio buttons with ids 100, 101
 * and 102, a hidden monthly button and a hidden remaining-count text. refresh sorts the request's
 * biz infos by biz type into ordersByType and dolbyOrders, records a price per quality, and
 * relabels or hides each button. buildContent starts a DownloadUrlThread, which reads the checked
 * id and both maps and writes selectedOrder back. The monthly button goes through
 * ConfirmClickListener and GiftThread to a monthly-package screen. refresh uses views created in
 * addExtraLayout, so the layout has to exist before refresh runs.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.cmsc.cmmusic.common.model.BizInfo;
import com.cmsc.cmmusic.common.model.UserInfo;

/**
 * 全曲下载界面。
 */
final class FullSongView2 extends OrderDetailView {

    /**
     * Order chosen by DownloadUrlThread on its background thread and then used there to build the
     * link request.
     */
    BizInfo selectedOrder;

    /**
     * First biz info seen for each of the biz types "00", "20", "11" and "30", keyed by that type;
     * rebuilt on each refresh that finds biz infos.
     */
    HashMap<String, BizInfo> ordersByType;
    /**
     * Keyed the same way, but holds only infos whose resource is the dolby code; it drives the
     * Dolby label and the choice DownloadUrlThread makes for id 102.
     */
    HashMap<String, BizInfo> dolbyOrders;
    /**
     * The group's checked id is what DownloadUrlThread switches on.
     */
    RadioGroup qualityGroup;

    /**
     * Set by biz types "20" and "00"; when true, the standard and high labels show a zero price
     * instead of the sale price.
     */
    private boolean hasMonthlyPackage;
    private Button monthlyButton;
    private TextView restTimesText;
    /**
     * Prices are stored formatted with two trailing spaces. A later info with the same resource
     * overwrites an earlier one, while the maps keep the first info per type.
     */
    private String dolbyPrice;
    private String highPrice;
    private String standardPrice;
    private LinearLayout buttonRow;

    public FullSongView2(Context activity, Bundle arguments) {
        super(activity, arguments);
        setInfo("点击“确认”将通过短信获取该歌曲下载地址。\n\n资费不超过 2.0 元");
    }

    /**
     * Rebuilds the order maps and prices from the request, then adjusts the tip area for the
     * member level and relabels each quality button.
     */
    @Override
    protected final void refresh() {
        showTip("点击“确认”直接下载歌曲至手机");
        //获取业务对象。
        ArrayList<BizInfo> bizInfos = request.getBizInfos();
        // With no biz infos, both maps keep their earlier values, which are null on the first run.
        if (bizInfos != null) {
            ordersByType = new HashMap<String, BizInfo>();
            dolbyOrders = new HashMap<String, BizInfo>();
            // Null entries are skipped, and biz types are compared without regard to case.
            for (BizInfo info : bizInfos) {
                if (info != null) {
                    String bizType = info.getBizType();
                    AppLog.infoIfEnabled("TAG", "bizType = " + bizType);
                    if ("20".equalsIgnoreCase(bizType)) {
                        // containsKey keeps the first info of each type, while the price fields
                        // below take each later match.
                        if (!ordersByType.containsKey("20")) {
                            ordersByType.put("20", info);
                        }
                        String resource = info.getResource();
                        if ("000009".equals(resource)) {
                            //标清
                            standardPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020007".equals(resource)) {
                            //高清
                            highPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020022".equals(resource)) {
                            //杜比
                            if (!dolbyOrders.containsKey("20")) {
                                dolbyOrders.put("20", info);
                            }
                            dolbyPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        }
                        // Any "20" info turns on the monthly state: it shows the request's
                        // remaining free-download count, hides the monthly button and sets
                        // hasMonthlyPackage. This needs restTimesText and monthlyButton from
                        // addExtraLayout.
                        String restTimes = request.getRestTimes();
                        AppLog.infoIfEnabled("TAG", "restTimes = " + restTimes);
                        restTimesText.setText("您已开通全曲包月下载功能，本月还可以免费下载"
                                + restTimes + "首歌曲");
                        restTimesText.setVisibility(View.VISIBLE);
                        monthlyButton.setVisibility(View.GONE);
                        hasMonthlyPackage = true;
                    } else if ("21".equalsIgnoreCase(bizType)
                            || "22".equalsIgnoreCase(bizType)) {
                        // 21、22 类型不处理
                    } else if ("11".equalsIgnoreCase(bizType)) {
                        // Type "11" records prices the same way but leaves the monthly state
                        // untouched.
                        if (!ordersByType.containsKey("11")) {
                            ordersByType.put("11", info);
                        }
                        String resource = info.getResource();
                        if ("000009".equals(resource)) {
                            //标清
                            standardPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020007".equals(resource)) {
                            //高清
                            highPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020022".equals(resource)) {
                            //杜比
                            if (!dolbyOrders.containsKey("11")) {
                                dolbyOrders.put("11", info);
                            }
                            dolbyPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        }
                    } else if ("00".equalsIgnoreCase(bizType)) {
                        // Type "00" records prices and sets hasMonthlyPackage without showing the
                        // remaining count; a dolby "00" info also zeroes the Dolby label below.
                        if (!ordersByType.containsKey("00")) {
                            ordersByType.put("00", info);
                        }
                        String resource = info.getResource();
                        if ("000009".equals(resource)) {
                            //标清
                            standardPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020007".equals(resource)) {
                            //高清
                            highPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020022".equals(resource)) {
                            //杜比
                            if (!dolbyOrders.containsKey("00")) {
                                dolbyOrders.put("00", info);
                            }
                            dolbyPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        }
                        hasMonthlyPackage = true;
                    } else if ("30".equalsIgnoreCase(bizType)) {

                        // Type "30" is mapped before the price check, so an info with a blank sale
                        // price can still be picked for download but sets no price.
                        if (!ordersByType.containsKey("30")) {
                            ordersByType.put("30", info);
                        }
                        String salePrice = info.getSalePrice();
                        // continue skips the price updates when the sale price is null or blank.
                        if (salePrice == null || salePrice.trim().length() <= 0) {
                            continue;
                        }
                        String resource = info.getResource();
                        if ("000009".equals(resource)) {
                            //标清
                            standardPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020007".equals(resource)) {
                            //高清
                            highPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        } else if ("020022".equals(resource)) {
                            //杜比
                            if (!dolbyOrders.containsKey("30")) {
                                dolbyOrders.put("30", info);
                            }
                            dolbyPrice =
                                    CmmusicApi.formatPrice(info.getSalePrice())
                                            + "  ";
                        }
                    }
                }
            }
        }
        //如果用户是VIP。
        UserInfo userInfo = request.getUserInfo();
        // A null user info gives a null level, which takes the else branch.
        String memLevel = userInfo != null ? userInfo.getMemLevel() : null;
        // Level "3" removes the remaining-count text and the VIP layout from the tip area; any
        // other level adds a new VIP layout with a recommendation.
        if ("3".equals(memLevel)) {
            if (restTimesText != null) {
                restTimesText.setVisibility(View.GONE);
                tipLayout.removeView(restTimesText);
            }
            if (vipLayout != null) {
                vipLayout.setVisibility(View.GONE);
                tipLayout.removeView(vipLayout);
            }
        } else {
            tipLayout.addView(createVipLayout());
            showVipTip("推荐：开通咪咕特级会员专享0元无限量下载。");
        }

        //更新标清高清版的的业务数据。
        if (standardPrice != null && standardPrice.trim().length() > 0
                && !standardPrice.equals("0") && !hasMonthlyPackage) {
            // Reached when the stored price is non-blank and not "0" and no monthly package is
            // active; the price already carries its trailing spaces.
            RadioButton standardRadioButton =
                    (RadioButton) qualityGroup.findViewById(100);
            standardRadioButton.setText("标清版（40kbps）" + "/" + standardPrice);
        } else {
            // A known price under a monthly package is replaced with "0" before formatting, so a
            // standard "20" info shows a zero price. A null price means no info offered this
            // quality, so the button is hidden.
            if (standardPrice != null) {
                if (hasMonthlyPackage)
                    standardPrice = "0";
                RadioButton standardRadioButton =
                        (RadioButton) qualityGroup.findViewById(100);
                standardRadioButton.setText("标清版（40kbps）"
                        + "/"
                        + CmmusicApi.formatPrice(standardPrice));
            } else {
                RadioButton standardRadioButton =
                        (RadioButton) qualityGroup.findViewById(100);
                standardRadioButton.setVisibility(View.GONE);
            }
        }

        // High quality follows the same three-way rule as standard.
        if (highPrice != null && highPrice.trim().length() > 0
                && !highPrice.equals("0") && !hasMonthlyPackage) {
            RadioButton highQualityRadioButton =
                    (RadioButton) qualityGroup.findViewById(101);
            highQualityRadioButton.setText("高清版（128kbps）" + "/" + highPrice);
        } else {
            if (highPrice != null) {
                if (hasMonthlyPackage)
                    highPrice = "0";
                RadioButton highQualityRadioButton =
                        (RadioButton) qualityGroup.findViewById(101);
                highQualityRadioButton.setText("高清版（128kbps）"
                        + "/"
                        + CmmusicApi.formatPrice(highPrice));
            } else {
                RadioButton highQualityRadioButton =
                        (RadioButton) qualityGroup.findViewById(101);
                highQualityRadioButton.setVisibility(View.GONE);
            }
        }

        // Dolby decides on a zero price by the presence of a "00" entry in dolbyOrders, not by
        // hasMonthlyPackage. A dolby info of type "20" alone therefore still shows its sale price.
        if (dolbyPrice != null && dolbyPrice.trim().length() > 0
                && !dolbyPrice.equals("0") && !dolbyOrders.containsKey("00")) {
            RadioButton dolbySoundQualityRadioButton =
                    (RadioButton) qualityGroup.findViewById(102);
            dolbySoundQualityRadioButton.setText("杜比高清版" + " /" + dolbyPrice);
        } else {
            if (dolbyPrice != null) {
                if (dolbyOrders.containsKey("00"))
                    dolbyPrice = "0";
                RadioButton dolbySoundQualityRadioButton =
                        (RadioButton) qualityGroup.findViewById(102);
                dolbySoundQualityRadioButton.setText("杜比高清版"
                        + " /"
                        + CmmusicApi.formatPrice(dolbyPrice));
            } else {
                RadioButton dolbySoundQualityRadioButton =
                        (RadioButton) qualityGroup.findViewById(102);
                dolbySoundQualityRadioButton.setVisibility(View.GONE);
            }
        }
        Log.d(
                "FullSongView",
                "orderType : " + state
                        + " , "
                        + "songName : "
                        + songName
                        + " , "
                        + "singerName : " + singerName

        );
    }

    /**
     * Starts link resolution off the UI thread; the progress dialog shown here is dismissed in
     * DownloadUrlThread's finally block.
     */
    @Override
    protected final void buildContent() {
        Log.d("FullSongView", "sure button clicked");
        activity.showProgress("请稍候...");
        Thread checkThread = new DownloadUrlThread(this);
        checkThread.start();
    }

    @Override
    protected final void addExtraLayout(LinearLayout layout) {
        // The ids 100, 101 and 102 are fixed because refresh finds the buttons by them and
        // DownloadUrlThread maps them to the type codes "0", "1" and "2".
        qualityGroup = new RadioGroup(activity);

        RadioButton standardRadioButton = new RadioButton(activity);
        standardRadioButton.setText("标清版（40kbps）");
        standardRadioButton.setId(100);
        // Standard is checked by default, so a download uses id 100 unless the user changes it.
        standardRadioButton.setChecked(true);

        RadioButton highQualityRadioButton = new RadioButton(activity);
        highQualityRadioButton.setText("高清版（128kbps）");
        highQualityRadioButton.setId(101);

        RadioButton dolbySoundQualityRadioButton = new RadioButton(activity);
        dolbySoundQualityRadioButton.setText("杜比高清版");
        dolbySoundQualityRadioButton.setId(102);

        qualityGroup.addView(standardRadioButton);

        qualityGroup.addView(highQualityRadioButton);

        qualityGroup.addView(dolbySoundQualityRadioButton);

        layout.addView(qualityGroup);

        layout.addView(createLevelLayout());

        buttonRow = new LinearLayout(activity);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params;

        params =
                new android.widget.LinearLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
        buttonRow.setLayoutParams(params);
        buttonRow.setVisibility(View.VISIBLE);

        // create monthly button
        monthlyButton = new Button(activity);
        // setHeight takes pixels, so the height does not scale with screen density.
        monthlyButton.setHeight(30);
        monthlyButton.setText("开通包月");
        monthlyButton.setGravity(Gravity.CENTER);
        params =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

        monthlyButton.setLayoutParams(params);
        // Starts hidden. A click goes through ConfirmClickListener to the monthly-package query.
        monthlyButton.setVisibility(View.GONE);
        monthlyButton.setOnClickListener(new ConfirmClickListener(this));

        buttonRow.addView(monthlyButton);

        layout.addView(buttonRow);

        restTimesText = new TextView(activity);
        restTimesText.setTextAppearance(activity,
                android.R.style.TextAppearance_Medium);
        // Stays hidden until refresh meets a "20" info and fills it with the remaining count.
        restTimesText.setVisibility(View.GONE);
        layout.addView(restTimesText);

    }

}
