/*
 * Shows the current enterprise's group profile, member count, balance and points, lets the manager
 * change the group logo, and lists the group's ordered services in a function selector. onCreate
 * fills the profile from cached EnterpriseUserData and asks for the logo. onResume rebuilds the
 * ordered-service list and requests count, points and bill each time the screen returns. Tapping
 * the logo opens a picker dialog; the picked or captured image goes through a square crop, is
 * Base64-encoded as PNG and uploaded, and a successful upload triggers a fresh logo fetch. Every
 * server reply arrives in onSuccess and is routed by its result class.
 */
package com.renverix.commhelper.view.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.RecommendBean;
import com.renverix.commhelper.bean.companybusiness.res.GroupBillRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupIntegralRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupLogoRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupLogoUpRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupPersonCountRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMemberInfoData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMsg_PrmOut;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.commhelper.view.widget.FunctionAdapterBase;
import com.renverix.commhelper.view.widget.MyFunctionSelectView;
import com.renverix.commhelper.view.widget.scrollgrid.util.PagerIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CenterManagerActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTitle titleBar;
    private TextView managerNameText;
    private TextView groupNameText;
    private TextView payPhoneText;
    private TextView directorNameText;
    private TextView phoneNumText;
    private TextView peopleNumText;
    private TextView peopleCellText;
    private TextView groupBalanceText;
    private TextView balanceCellText;
    private TextView groupScoreText;
    private TextView scoreCellText;
    private TextView vnetPeopleText;
    private TextView vnetCellText;

    /**
     * Created in onCreate with this activity, so the replies to every request sent through it come
     * back to this activity's onSuccess, onPreExecute and onError.
     */
    private GroupBusinessRequests requestManager;

    public List<FunctionInfo> allFunctions = new ArrayList<FunctionInfo>();
    public List<FunctionInfo> selectedFunctions = new ArrayList<FunctionInfo>();
    ArrayList<MyGridView> gridViews = new ArrayList<MyGridView>();
    ArrayList<ArrayList<FunctionInfo>> gridFunctionLists = new ArrayList<ArrayList<FunctionInfo>>();

    private static PagerIndicator pageIndicator = null;

    private CommonDialog avatarDialog;

    private ImageView logoImage;
    private String companyName;
    private String username;
    private Bitmap logoBitmap;
    private File companyLogoFile;
    /**
     * Base64 text of the last logo received, decoded into logoBitmap for the ImageView.
     */
    private String logoData = null;
    private String tempFileName = "temp";
    /**
     * Created on the first logo tap under the app path; a capture result (code 22) is read from
     * it, and it is deleted when a logo reply arrives.
     */
    File tempImageFile;
    List<RecommendBean> recommendList = new ArrayList<RecommendBean>();
    public MyFunctionSelectView functionSelectView;
    private FunctionAdapterBase functionSelectAdapter;
    private GroupMemberRes companyOrderRes;
    /**
     * Rebuilt from scratch on every onResume and handed to functionSelectAdapter.
     */
    private List<FunctionInfo> orderFunctions;
    private GroupMsgRes oneCallGroupRes;
    private GroupMsg_PrmOut groupMsgParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_manager);
        // Company and user name are read once here; a logo tap rereads the company, but the count,
        // points and bill requests in onResume use the values held in these fields.
        companyName = EnterpriseUserData.getInstance().getCurrentCompany();
        username = EnterpriseUserData.getInstance().getCurrentUsername();

        titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
        managerNameText = (TextView) findViewById(R.id.manager_name);
        groupNameText = (TextView) findViewById(R.id.group_name);
        payPhoneText = (TextView) findViewById(R.id.pay_phone);
        directorNameText = (TextView) findViewById(R.id.director_name);
        phoneNumText = (TextView) findViewById(R.id.phone_num);
        peopleNumText = (TextView) findViewById(R.id.people_num);
        peopleCellText = (TextView) findViewById(R.id.people_cell);
        groupBalanceText = (TextView) findViewById(R.id.group_balance);
        balanceCellText = (TextView) findViewById(R.id.balance_cell);
        groupScoreText = (TextView) findViewById(R.id.group_score);
        scoreCellText = (TextView) findViewById(R.id.score_cell);
        vnetPeopleText = (TextView) findViewById(R.id.vnet_people);
        vnetCellText = (TextView) findViewById(R.id.vnet_cell);
        logoImage = (ImageView) findViewById(R.id.ivLogoPort);
        logoImage.setOnClickListener(this);

        // The profile block is only filled when a cached group reply exists; its prmOut is then
        // used without a null check, and each missing text falls back to a placeholder label. The
        // phone number only becomes tappable in that case.
        oneCallGroupRes = EnterpriseUserData.getInstance().getOneCallGroupRes();
        if (oneCallGroupRes != null) {
            groupMsgParams = oneCallGroupRes.prmOut;
            managerNameText.setText(username);
            groupNameText.setText(groupMsgParams.ecname != null ? groupMsgParams.ecname.trim() : "无集团名称");
            payPhoneText.setText(groupMsgParams.paymsisdn != null ? groupMsgParams.paymsisdn.trim() : "无付费号码");
            directorNameText.setText(groupMsgParams.ecmanager_name != null ? groupMsgParams.ecmanager_name.trim() : "无名");
            phoneNumText.setText(groupMsgParams.ecmanaget_phone != null ? groupMsgParams.ecmanaget_phone.trim() : "无号码");
            phoneNumText.setOnClickListener(this);
        }
        // The logo is requested once per creation; later refreshes come only from a successful
        // upload in onSuccess.
        requestManager = new GroupBusinessRequests(this);
        requestManager.requestGroupLogo(companyName);

        functionSelectView = (MyFunctionSelectView) findViewById(R.id.functionselect);
        // Selection events go to a FunctionSelectCallback bound to this activity, and the adapter
        // starts with the manager's saved selection until onResume replaces its functions with the
        // ordered list.
        functionSelectView.setOnFunctionSelectedListener(new FunctionSelectCallback(CenterManagerActivity.this));
        functionSelectAdapter = new FunctionSelectAdapter(CenterManagerActivity.this, EnterpriseUserData.getInstance().getManagerSelectFunction());
        // Registers request code 1001 and the class name of the more-services screen with the
        // selector; results are handed back to it from onActivityResult.
        functionSelectView.setActivityInfo(this, 1001, "com.renverix.commhelper.view.activity.manager.ManagerMoreActivity");
        functionSelectView.initView(functionSelectAdapter, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLogoPort:
                // The files and dialog are built only on the first tap and reused afterwards, so
                // companyLogoFile keeps the name of the company that was current at that first
                // tap, while companyName itself is refreshed on every tap.
                companyName = EnterpriseUserData.getInstance().getCurrentCompany();
                if (null == companyLogoFile) {
                    companyLogoFile = new File(CommonUtil.getAppPath(), companyName);
                }
                if (null == tempImageFile) {
                    tempImageFile = new File(CommonUtil.getAppPath(), tempFileName);
                }
                if (null == avatarDialog) {
                    avatarDialog = new CommonDialog(this);
                    avatarDialog.setTitleText("设置头像...");
                    avatarDialog.setItems(new String[] { "相册", "拍照" });
                    avatarDialog.setDialogListener(new AvatarOptionListener(this, this));
                }
                avatarDialog.show();
                break;
            case R.id.phone_num:
                // Dials the shown number directly with ACTION_CALL, which needs the CALL_PHONE
                // permission.
                Uri uri = Uri.parse("tel:" + phoneNumText.getText().toString().trim());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(uri);
                startActivity(intent);
                break;

        }
        // BaseActivity also receives every click, after the cases here have run.
        super.onClick(v);
    }

    /**
     * 裁剪图片
     */
    private void startPhotoCrop(Uri uri) {
        // Asks the system crop action for a 1:1 selection scaled to 100 by 100 pixels and, through
        // return-data, for the bitmap itself in the result extras under "data", which case 33 of
        // onActivityResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100); // 输出图片大小
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 33);
    }

    /**
     * Activity onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The function selector sees every result, whatever the request code or result status,
        // before the logo steps below.
        if (functionSelectView != null) functionSelectView.onFunctionsResult(requestCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The codes form a chain: 11 brings the URI of a picked image and 22 means a capture
            // was written to tempImageFile; both feed startPhotoCrop, whose reply comes back as
            // 33. A cancelled result stops the chain at any step.
            switch (requestCode) {
                case 11:
                    if (null != data && null != data.getData()) {
                        Uri uri = data.getData();
                        startPhotoCrop(uri);
                    }
                    break;
                case 22:
                    // The capture is read from tempImageFile rather than from the returned Intent,
                    // and is skipped if that file is missing.
                    if (null != tempImageFile && tempImageFile.exists()) {
                        Uri uri = Uri.fromFile(tempImageFile);
                        startPhotoCrop(uri);
                    }
                    break;
                case 33:
                    if (null != data) {
                        Bundle extras = data.getExtras();
                        if (null != extras) {
                            Bitmap bitmap = extras.getParcelable("data");
                            if (null != bitmap) {
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect; the
                                // encoded text is uploaded under the company name read at the last
                                // logo tap.
                                bitmap.compress(CompressFormat.PNG, 100, bos);
                                String base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                                System.out.print(base64);
                                requestManager.requestGroupLogoUp(companyName, base64);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Activity onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<GroupMemberInfoData> orderlist;
        // Reads the order reply cached in EnterpriseUserData; with no reply or no order list, an
        // empty list is used, so the selector is cleared and a toast reports that no services are
        // ordered.
        companyOrderRes = EnterpriseUserData.getInstance().getCompanyOrderRes();
        if (companyOrderRes != null && companyOrderRes.prmOut.orderlist != null) {
            orderlist = companyOrderRes.prmOut.orderlist;
        }else {
            orderlist = new ArrayList<GroupMemberInfoData>();
            ToastUtil2.showShort("当前集团无订购业务");
        }
        GroupMemberInfoData item;
        AppDetailData appDetailInfo;
        orderFunctions = new ArrayList<FunctionInfo>();
        // Each order except bizCode 3534 becomes an enabled FunctionInfo of type 1, with
        // appDetailInfo read without a null check, so every order must carry it. For example, an
        // order with bizCode 3690 gets CaiyinSettingUpActivity as its target class and one with
        // 3676 gets Purchaseonline.
        for (int i = 0; i < orderlist.size() ; i++) {
            item = orderlist.get(i);
            appDetailInfo = item.appDetailInfo;
            if (!"3534".equals(item.bizCode)) {
                FunctionInfo tmpFunctionInfo = new FunctionInfo();
                tmpFunctionInfo.functionId = item.bizCode;
                tmpFunctionInfo.functionDescribe = item.dealDesc;
                tmpFunctionInfo.functionName = item.dealName;
                tmpFunctionInfo.functionType = 1;
                tmpFunctionInfo.dealID = item.dealID;
                tmpFunctionInfo.functionLittleIcon = appDetailInfo.apkiconurl;
                tmpFunctionInfo.functionDetail = appDetailInfo.details;
                tmpFunctionInfo.priceDesc = appDetailInfo.pricedesc;
                if (tmpFunctionInfo.functionId.equals("3690")) {
                    tmpFunctionInfo.intentClass = "com.renverix.commhelper.view.activity.companycaiyin.CaiyinSettingUpActivity";
                }
                if (tmpFunctionInfo.functionId.equals("3534")) {
                    tmpFunctionInfo.intentClass = "";
                }
                if (tmpFunctionInfo.functionId.equals("3519")) {
                    tmpFunctionInfo.intentClass = "";
                }
                if (tmpFunctionInfo.functionId.equals("3676")) {
                    tmpFunctionInfo.intentClass = "com.renverix.commhelper.view.activity.manager.Purchaseonline";
                }

                tmpFunctionInfo.functionstate = true;
                orderFunctions.add(tmpFunctionInfo);
            }
        }
        // The selector is redrawn before the count, points and bill requests go out; their replies
        // fill the matching cells later in onSuccess.
        functionSelectAdapter.setFunctions(orderFunctions);
        functionSelectView.refresh();
        requestManager.requestGroupPersonCount(companyName, username);
        requestManager.requestGroupIntegral(companyName);
        requestManager.requestGroupBill(companyName);
        titleBar.applyTheme();
    }

    /**
     * Activity onRestart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Activity Destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 将Base64字符串解码为图片，失败时返回null
     */
    private static Bitmap decodeBase64Bitmap(String strBitmpa) {
        // Any decoding exception is caught and null returned; BitmapFactory also returns null when
        // the bytes are not an image, and a null bitmap clears the ImageView.
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(strBitmpa, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onSuccess(BusinessRequest request, Object result) {
        // Each reply is matched by the result class recorded on its request; the checks are
        // separate ifs, and a request's class can equal at most one of them.
        if (GroupPersonCountRes.class.equals(request.classResult)) {
            GroupPersonCountRes personCountRes = (GroupPersonCountRes) result;
            // The member-count cell only becomes visible when a non-empty count arrives.
            if (personCountRes.prmOut != null && !TextUtils.isEmpty(personCountRes.prmOut.count)) {
                peopleNumText.setText(personCountRes.prmOut.count);
                peopleCellText.setVisibility(View.VISIBLE);
            }else {
                ToastUtil2.showShort("当前集团成员人数为空");
            }
        }

        if (GroupLogoRes.class.equals(request.classResult)) {
            GroupLogoRes newCompanyRes = (GroupLogoRes) result;
            // A logo reply replaces the shown image and deletes any temporary capture file left
            // from an upload.
            if (newCompanyRes.prmOut != null && newCompanyRes.prmOut.img != null) {
                logoData = newCompanyRes.prmOut.img;
                if (null == companyLogoFile) {
                    companyLogoFile = new File(CommonUtil.getAppPath(), companyName);
                }
                if (null != tempImageFile) {
                    tempImageFile.delete();
                }
                logoBitmap = decodeBase64Bitmap(logoData);
                logoImage.setImageBitmap(logoBitmap);
                // 显示到ImageView
            } else {
                ToastUtil2.showShort("获取集团Logo失败");
            }
        }

        if (GroupLogoUpRes.class.equals(request.classResult)) {
            ToastUtil2.showShort("上传成功");
            // Refetches the logo so that the image shown is the copy the server now holds.
            requestManager.requestGroupLogo(companyName);
        }

        // Points text is shown as received; only a missing prmOut counts as failure.
        if (GroupIntegralRes.class.equals(request.classResult)) {
            GroupIntegralRes integralRes = (GroupIntegralRes) result;
            if (integralRes.prmOut == null) {
                ToastUtil2.showShort("获取集团积分失败");
            } else {
                groupScoreText.setText(integralRes.prmOut.IntegralqueryRsp);
                scoreCellText.setVisibility(View.VISIBLE);
            }
        }

        if (GroupBillRes.class.equals(request.classResult)) {
            GroupBillRes groupBillRes = (GroupBillRes) result;
            if (groupBillRes.prmOut == null) {
                ToastUtil2.showShort("获取集团余额失败");
            } else {
                // The balance is divided by 1000 with integer division, so "123456" shows as
                // "123"; text that is not a whole number, or null, throws NumberFormatException
                // and leaves "0".
                String balance = "0";
                try {
                    balance = Long.valueOf(groupBillRes.prmOut.Useble_balance) / 1000 + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                groupBalanceText.setText(balance);
                balanceCellText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPreExecute(BusinessRequest request) {
        super.onPreExecute(request);
    }

    @Override
    public void onError(BusinessRequest request, Object result) {
        super.onError(request, result);
    }

}
