/*
 * Order screen base that adds song title, tip and info rows to the BaseOrderView content column
 * and shows them according to an OrderPolicy. setOrder stores the policy and posts a
 * StateUpdateRunnable to the main thread. That runnable shows the tip row for net orders or the
 * info row for sms orders, fills the song and singer lines, and reveals the panel. Subclasses
 * provide addExtraLayout, called during construction, and refresh, called for net orders. They may
 * also add the hidden level and membership rows from createLevelLayout and createVipLayout, which
 * updateLevel and showVipTip reveal later.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.OrderPolicy;
import com.cmsc.cmmusic.common.model.UserInfo;

abstract class OrderDetailView extends BaseOrderView {

    public OrderDetailView(Context context, Bundle bundle) {
        super(context, bundle);
        this.musicId = "";
        this.songName = "";
        this.singerName = "";
        this.titleText = null;
        this.singerText = null;
        // The bundle must not be null, since it is read here. A missing key yields null, and
        // StateUpdateRunnable hides the line for a null name.
        this.musicId = this.arguments.getString("MusicId");
        this.songName = this.arguments.getString("SongName");
        this.singerName = this.arguments.getString("SingerName");
        this.titleLayout = new LinearLayout(context);
        this.titleLayout.setOrientation(LinearLayout.VERTICAL);
        this.titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.titleLayout.setPadding(10, 10, 10, 10);
        this.titleText = new TextView(context);
        this.titleText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        this.singerText = new TextView(context);
        this.singerText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        this.titleLayout.addView(this.titleText);
        this.titleLayout.addView(this.singerText);
        // Children of contentLayout end up in this order: logo, title, tip, extra content from
        // addExtraLayout inside the tip row, then info.
        this.contentLayout.addView(this.titleLayout);
        this.tipLayout = new LinearLayout(context);
        this.tipLayout.setOrientation(LinearLayout.VERTICAL);
        this.tipLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.tipLayout.setPadding(10, 10, 10, 10);
        this.tipText = new TextView(context);
        this.tipText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        this.tipLayout.addView(this.tipText);
        this.contentLayout.addView(this.tipLayout);
        // addExtraLayout runs inside this constructor, before the subclass's own field
        // initializers and constructor body. It must not rely on subclass fields or on infoLayout,
        // which is created only after this call.
        this.addExtraLayout(this.tipLayout);
        // No layout params are set on infoLayout, so it takes contentLayout's defaults when added.
        this.infoLayout = new LinearLayout(context);
        this.infoLayout.setOrientation(LinearLayout.VERTICAL);
        this.infoText = new TextView(context);
        this.infoText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        this.infoLayout.addView(this.infoText);
        this.contentLayout.addView(this.infoLayout);
    }

    /**
     * Prefixes the message with a fixed salutation line and the policy's mobile number. request
     * must already be set by setOrder, or this throws NullPointerException.
     */
    protected final void showTip(String message) {
        this.tipText.setText("尊敬的手机用户\n" + this.request.getMobile() + "，" + message);
    }

    /**
     * Posting, rather than updating inline, runs the update on the main looper after the current
     * message. The order type is copied into the runnable. policy must not be null.
     */
    final void setOrder(OrderPolicy policy) {
        this.request = policy;
        this.state = policy.getOrderType();
        this.uiHandler.post(new StateUpdateRunnable(this, this.state));
    }

    protected final void setInfo(String text) {
        this.infoText.setText(text);
    }

    protected abstract void addExtraLayout(LinearLayout layout);

    protected abstract void refresh();

    /**
     * The level row is built hidden. updateLevel shows it once user info is present.
     */
    protected final LinearLayout createLevelLayout() {
        this.levelLayout = new LinearLayout(this.activity);
        this.levelLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.levelLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.levelLayout.setPadding(0, 10, 10, 0);
        this.levelLayout.setVisibility(View.GONE);
        this.upgradeButton = new Button(this.activity);
        this.upgradeButton.setHeight(30);
        this.upgradeButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Clicks start a member-info query and, on success, switch to the member screen (see
        // UpgradeClickListener).
        this.upgradeButton.setOnClickListener(new UpgradeClickListener(this));
        this.upgradeButton.setVisibility(View.GONE);
        this.levelText = new TextView(this.activity);
        this.levelText.setTextAppearance(this.activity, android.R.style.TextAppearance_Medium);
        this.levelLayout.addView(this.levelText);
        this.levelLayout.addView(this.upgradeButton);
        return this.levelLayout;
    }

    /**
     * Builds the hidden membership row: a text line plus a button whose clicks go to
     * OpenVipClickListener. The caller must add the returned layout to the view tree itself.
     */
    protected final LinearLayout createVipLayout() {
        this.vipLayout = new LinearLayout(this.activity);
        this.vipLayout.setOrientation(LinearLayout.VERTICAL);
        this.vipLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.vipLayout.setPadding(0, 10, 10, 0);
        this.vipLayout.setVisibility(View.GONE);
        this.vipButton = new Button(this.activity);
        this.vipButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.vipButton.setOnClickListener(new OpenVipClickListener(this));
        this.vipButton.setText("了解咪咕特级会员");
        this.vipButton.setVisibility(View.GONE);
        this.vipText = new TextView(this.activity);
        this.vipText.setTextAppearance(this.activity, android.R.style.TextAppearance_Medium);
        this.vipLayout.addView(this.vipText);
        this.vipLayout.addView(this.vipButton);
        return this.vipLayout;
    }

    /**
     * Does nothing unless the policy has user info and createLevelLayout has run; request must be
     * set. memLevel "1", "2" and "3" map to named tiers, and any other value, including null, maps
     * to the non-member label. The upgrade button is shown for every value except "3", which hides
     * it. For example, "2" sets the second-tier label and leaves the upgrade offer visible.
     */
    protected final void updateLevel() {
        UserInfo userInfo = this.request.getUserInfo();
        if (userInfo != null && this.levelLayout != null) {
            String memLevel = userInfo.getMemLevel();
            this.upgradeButton.setVisibility(View.VISIBLE);
            String levelName;
            if ("1".equals(memLevel)) {
                levelName = "普通会员";
                this.upgradeButton.setText("开通特级会员");
            } else if ("2".equals(memLevel)) {
                levelName = "高级会员";
                this.upgradeButton.setText("开通特级会员");
            } else if ("3".equals(memLevel)) {
                levelName = "特级会员";
                this.upgradeButton.setVisibility(View.GONE);
            } else {
                levelName = "非会员";
                this.upgradeButton.setText("开通特级会员");
            }

            this.levelText.setText("会员级别:  " + levelName + "   ");
            this.levelLayout.setVisibility(View.VISIBLE);
        }

     }

    /**
     * Reveals the membership row with the given text. Does nothing if createVipLayout was never
     * called.
     */
    final void showVipTip(String text) {
        if (this.vipLayout != null) {
            this.vipButton.setVisibility(View.VISIBLE);
            this.vipText.setText(text);
            this.vipLayout.setVisibility(View.VISIBLE);
        }

     }

    /**
     * Song details start from the bundle and may be replaced for net orders by the policy's
     * MusicInfo in StateUpdateRunnable.
     */
    protected String musicId;
    protected String songName;
    protected String singerName;
    protected TextView titleText;
    protected TextView singerText;
    protected LinearLayout titleLayout;
    protected LinearLayout tipLayout;
    private TextView tipText;
    protected LinearLayout infoLayout;
    private TextView infoText;
    /**
     * Order type taken from the policy in the last setOrder call.
     */
    protected com.cmsc.cmmusic.common.model.OrderPolicy.OrderType state;
    protected LinearLayout levelLayout;
    private Button upgradeButton;
    private TextView levelText;
    protected LinearLayout vipLayout;
    private Button vipButton;
    private TextView vipText;
}
