/*
 * Extends BaseResponsePrmout with orderlist, created empty, so it is non-null unless reassigned.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 代表发言 应答
 */
public class GroupSpeak_PrmOut extends BaseResponsePrmout {
	public ArrayList<GroupSpeakInfoData> orderlist = new ArrayList<GroupSpeakInfoData>();
}
