/*
 * Lets the user view and set an SMS signature. `onCreate` loads the stored text from the
 * `smssignature` key of `Share.getShareNet()` into an edit box and reads the on/off flag
 * `dialup_sms_signature` from `PreferenceHelper`. It also lists six suggested signatures from
 * string resources. Toggle, list-item and save clicks go to listener objects that receive this
 * activity. `updateSwitch` repaints the slider from `dialupSignatureEnabled`, and two confirm
 * dialogs handle turning the signature on and off.
 */
package com.renverix.commhelper.view.activity.sms;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SignatureRecommendAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;

/**
 * 短信签名
 *
 */
public class SmsSignatureActivity extends BaseActivity {
    PreferenceHelper configManager = PreferenceHelper.getInstance();
    private ImageView switchImage;
    EditText contentEdit;
    ArrayList<String> signatureItems;
    private Button saveButton;
    String defaultSignature;
    /**
     * Copy of the `dialup_sms_signature` preference. `updateSwitch` draws from it, so it must be
     * set before `updateSwitch` runs.
     */
    boolean dialupSignatureEnabled = false;
    private SignatureRecommendAdapter adapter;
    private ListView signatureList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before `setContentView`, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_signature);
        // Falls back to an empty string when nothing is stored, which leaves the edit box blank.
        defaultSignature = Share.getShareNet().getString("smssignature", "");
        LogUtils.d("dev", "---短信签名默认内容-----"+defaultSignature);
        signatureList = (ListView)findViewById(R.id.listview_sms_signature);
        switchImage = (ImageView)findViewById(R.id.zz_sms_signature);
        contentEdit = (EditText)findViewById(R.id.edit_sms_signature_content);
        saveButton = (Button)findViewById(R.id.btn_sms_signature);
        signatureList.setSelector(new BitmapDrawable());// 防止点击时背景变色
        dialupSignatureEnabled = PreferenceHelper.getBoolean("dialup_sms_signature", false);
        updateSwitch();
        switchImage.setOnClickListener(new SignatureToggleClickListener(this));
        // 填入默认内容
        contentEdit.setText(defaultSignature);
        // Six fixed suggestions, shown by the adapter in this resource order.
        signatureItems = new ArrayList<String>();
        signatureItems.add(getString(R.string.sms_signature_one));
        signatureItems.add(getString(R.string.sms_signature_two));
        signatureItems.add(getString(R.string.sms_signature_three));
        signatureItems.add(getString(R.string.sms_signature_four));
        signatureItems.add(getString(R.string.sms_signature_five));
        signatureItems.add(getString(R.string.sms_signature_six));
        adapter = new SignatureRecommendAdapter(this, signatureItems);
        signatureList.setAdapter(adapter);
        signatureList.setOnItemClickListener(new SignatureItemClickListener(this));
        saveButton.setOnClickListener(new SignatureSaveClickListener(this));
    }

    // 按签名开关状态显示滑块
    final void updateSwitch() {
        if (dialupSignatureEnabled) {
            switchImage.setBackgroundResource(R.drawable.slider_on);
        }else {
            switchImage.setBackgroundResource(R.drawable.slider_off);
        }
    }

    /**
     * 开启签名确认框
     */
    final void showOpenSignatureDialog() {
        // Only the left (confirm) button gets a listener here, through `setLeftButtonListener`.
        // The close dialog below uses `setDialogListener` instead.
        new CommonDialog(this).setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_signature))
                .setMessage(CommonUtil.getTextResIdToStr(R.string.sms_signature_open))
                .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure)).setLeftButtonListener(new SignatureOpenListener(this))
                .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
    }

    /**
     * 关闭签名确认框
     */
    final void showCloseSignatureDialog() {
        new CommonDialog(this).setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_signature))
                .setMessage(CommonUtil.getTextResIdToStr(R.string.sms_signature_close))
                .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure)).setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
                .setDialogListener(new SignatureCloseListener(this)).show();
    }
}
