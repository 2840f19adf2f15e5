/*
 * Sends the four company directory requests: organization version check, organization info,
 * contact version check and contact info. Each method builds its own BusinessRequest on first use,
 * keeps it in a field and reuses it, replacing only the parameter object and, for the two version
 * checks, the progress dialog flag. All four share one BusinessHttp and the callback given to the
 * constructor, which is set again before every request. Because every response reaches that same
 * callback, the response class each request names in classResult is what tells the results apart.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.req.CompanyContactCompareContactVersionReq;
import com.renverix.commhelper.bean.companycontact.req.CompanyContactCompareOrgInfoVersionReq;
import com.renverix.commhelper.bean.companycontact.req.CompanyContactGetOrgInfoReq;
import com.renverix.commhelper.bean.companycontact.req.GetCompanyContactInfoReq;
import com.renverix.commhelper.bean.companycontact.res.CompanyContactCompareContactInfoVersionRes;
import com.renverix.commhelper.bean.companycontact.res.CompanyContactCompareOrgInfoVersionRes;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressContactRes;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressGroupsBeanRes;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

public final class CompanyContactRequester {
    public BusinessHttp http;

    /**
     * One endpoint for all four requests, passed through ServerConfig2.address once when the class
     * loads.
     */
    private static String baseUrl=ServerConfig2.address("http://203.0.113.1/IVBSYS/spring/ivb");
    /**
     * The same callback receives the responses of all four request kinds.
     */
    private BusinessHttp.ResultCallback resultCallback;

    public CompanyContactRequester(Context context, BusinessHttp.ResultCallback resultCallback) {
        this.resultCallback=resultCallback;
        http = new BusinessHttp(context);
    }
    private BusinessRequest orgVersionRequest;

    /**
     * 请求并检查单位通讯录更新情况
     * @param eccode 集团eccode
     * @param orgnum 基准部门orgnum
     * @param orgversion 基准部门的更新版本
     */
    public final void checkOrgVersion(String eccode, String orgnum, String orgversion, boolean isShowProDialog) {
        // Built only on the first call; the url, jiaMi flag and loading message stay fixed
        // afterwards, while the parameters change on every call.
        if (orgVersionRequest == null) {
            orgVersionRequest = new BusinessRequest();
            orgVersionRequest.jiaMi = true;
            orgVersionRequest.url = baseUrl;
            orgVersionRequest.proDialogMsgId = R.string.msg_loading_group_version;
        }
        // Set on every call, unlike the fixed settings above, so each check can decide whether a
        // progress dialog appears.
        orgVersionRequest.isShowProDialog=isShowProDialog;
        // A fresh request body on each call, so values from an earlier check are never carried
        // over.
        CompanyContactCompareOrgInfoVersionReq req = new CompanyContactCompareOrgInfoVersionReq();
        req.prmIn.eccode = eccode;
        req.prmIn.orgnum = orgnum;
        req.prmIn.orgversion = orgversion;
        orgVersionRequest.paramsObject = req;

        // The response class for this request; since the four requests share one callback, this is
        // what marks the result as an organization version comparison.
        orgVersionRequest.classResult = CompanyContactCompareOrgInfoVersionRes.class;
        // Set again on each call so this requester's callback is the one registered when the
        // request starts.
        http.setResultCallback(resultCallback);
        http.startRequest(orgVersionRequest);
    }

    private BusinessRequest orgInfoRequest;
    /**
     * 请求通讯录信息：部门
     */
    public final void requestOrgInfo(String eccode) {
        Log.e("eccode --",String.valueOf(eccode));
        // TextUtils.isEmpty covers both null and an empty string; in either case nothing is sent
        // and the callback is never reached.
        if (TextUtils.isEmpty(eccode)) {
            return;
        }
        // Unlike the two version checks, this method never sets isShowProDialog, so the request
        // keeps whatever value the BusinessRequest already holds.
        if (orgInfoRequest == null) {
            orgInfoRequest = new BusinessRequest();
            orgInfoRequest.jiaMi = true;
            orgInfoRequest.url = baseUrl;
            orgInfoRequest.proDialogMsgId = R.string.msg_loading_Groupcontact;
        }
        CompanyContactGetOrgInfoReq req = new CompanyContactGetOrgInfoReq();
        req.prmIn.eccode = eccode;
        orgInfoRequest.paramsObject = req;

        orgInfoRequest.classResult = CorpaddressGroupsBeanRes.class;
        http.setResultCallback(resultCallback);
        http.startRequest(orgInfoRequest);
    }
    private BusinessRequest contactVersionRequest;

    /**
     * 请求并检查联系人更新情况
     * @param eccode 集团eccode
     * @param mobile 基准联系人mobile(用户自己手机号)
     * @param contactnum 基准联系人contactnum
     * @param contactversion 基准联系人的更新版本
     */

    public final void checkContactVersion(String eccode, String mobile, String contactnum, String contactversion, boolean isShowProDialog) {
        // Same one-time setup as the organization check, with its own loading message.
        if (contactVersionRequest == null) {
            contactVersionRequest = new BusinessRequest();
            contactVersionRequest.jiaMi = true;
            contactVersionRequest.proDialogMsgId = R.string.msg_loading_contact_version;
            contactVersionRequest.url = baseUrl;
        }
        contactVersionRequest.isShowProDialog = isShowProDialog;
        CompanyContactCompareContactVersionReq req = new CompanyContactCompareContactVersionReq();
        req.prmIn.eccode = eccode;
        req.prmIn.mobile = mobile;
        req.prmIn.contactnum = contactnum;
        req.prmIn.contactversion = contactversion;
        contactVersionRequest.paramsObject = req;

        // Marks the result as a contact version comparison for the shared callback.
        contactVersionRequest.classResult = CompanyContactCompareContactInfoVersionRes.class;
        http.setResultCallback(resultCallback);
        http.startRequest(contactVersionRequest);
    }
    private BusinessRequest contactInfoRequest;

    /**
     * 请求联系人信息：部门中的联系人列表
     *
     * @param eccode 集团eccode
     * @param mobile 部门第一个联系人mobile(用户自己手机号)
     */
    public final void requestContactInfo(String eccode, String mobile) {
        // The only builder here that sets requestType, to 4; it also leaves isShowProDialog
        // untouched, like the organization info request.
        if (contactInfoRequest == null) {
            contactInfoRequest = new BusinessRequest();
            contactInfoRequest.jiaMi = true;
            contactInfoRequest.requestType = 4;
            contactInfoRequest.url = baseUrl;
            contactInfoRequest.proDialogMsgId = R.string.msg_loading_GroupContactMsg;
        }
        GetCompanyContactInfoReq req = new GetCompanyContactInfoReq();
        req.prmIn.eccode = eccode;
        req.prmIn.mobile = mobile;
        contactInfoRequest.paramsObject = req;

        // Marks the result as a contact list for the shared callback.
        contactInfoRequest.classResult = CorpaddressContactRes.class;
        http.setResultCallback(resultCallback);
        http.startRequest(contactInfoRequest);
    }
}
