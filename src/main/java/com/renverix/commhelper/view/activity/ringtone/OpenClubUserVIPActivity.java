/*
 * Screen for opening club membership. The open button requires the terms checkbox to be ticked;
 * otherwise it only shows a reminder toast. When the box is ticked, a CommonDialog asks for
 * confirmation through a listener that receives this activity. A successful RingRespon in
 * onSuccess reports the behavior through the service's http, records member level "3" in UserData
 * and closes the screen. A failed reply shows the server's return info.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 开通用户会员
 */
public class OpenClubUserVIPActivity extends BaseActivity {

    // 同意条款
    private CheckBox agreeCheckBox;
    // 开通按钮
    private Button openButton;
    RingtoneService businessHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.color_ring_open_club_user);
        agreeCheckBox = (CheckBox) findViewById(R.id.cbox_cyOpen);
        openButton = (Button) findViewById(R.id.btnNotPrintBusiness);

        // The activity itself handles the click, relying on BaseActivity's click handling, which
        // onClick calls first.
        openButton.setOnClickListener(this);
        businessHelper = new RingtoneService(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Without agreement to the terms, no dialog is shown and nothing is requested.
        if (!agreeCheckBox.isChecked()) {
            CommonUtil.showToastInfo(R.string.str_read_deal, this);
        } else {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setLeftButtonResValue(R.string.yes); // 确定
            commonDialog.setRightButtonRes(R.string.cenal);

            commonDialog.setDialogListener(new OpenClubVipDialogListener(this));
            commonDialog.setMessageRes(R.string.colorRingOpenClubUser);
            commonDialog.show();
        }
    }
    
    @Override
    public void onSuccess(BusinessRequest bRequest, Object data) {
        super.onSuccess(bRequest, data);

        // Replies of any other type are left to the base handling only.
        if (data instanceof RingRespon) {
            RingRespon ringRespon = (RingRespon) data;

            if (ringRespon.isSuccess()) {
                MarketRequestManager.reportBehavior(businessHelper.http, "1", null, null);
                // The level is updated locally right after success so later screens reading
                // UserData see the new membership.
                UserData.getInstance().setMemberLevel("3");
                ToastUtil2.showLong("开通成功");
                finish();
            } else {
                ToastUtil2.showLong("开通失败," + ringRespon.getReturnInfo());
            }
        }
    }
}
