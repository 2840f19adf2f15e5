package com.renverix.commhelper.business;

import android.content.Context;

import com.renverix.commhelper.bean.companybusiness.req.GroupMemberReq;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

/**
 * 查询集团成员已开通的业务（act 104）。context 须实现 BusinessHttp.ResultCallback，结果为 GroupMemberRes。
 */
public final class GroupMemberService {

	private BusinessHttp http;
	private BusinessHttp.ResultCallback resultCallback;
	private BusinessRequest groupMemberRequest;

	public GroupMemberService(Context context) {
		resultCallback = (BusinessHttp.ResultCallback) context;
		http = new BusinessHttp(context);
	}

	/**
	 * 不显示等待框地查询成员业务
	 */
	public final void queryGroupMembersQuiet(String eccode, String membernum) {
		if (groupMemberRequest == null) {
			groupMemberRequest = new BusinessRequest();
			groupMemberRequest.jiaMi = true;
		}
		groupMemberRequest.isShowProDialog = false;
		GroupMemberReq req = new GroupMemberReq();
		req.prmIn.eccode = eccode;
		req.prmIn.membernum = membernum;
		groupMemberRequest.paramsObject = req;
		groupMemberRequest.classResult = GroupMemberRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupMemberRequest);
	}
}
