/*
 * Behavior-record request with act 0x40 (64) and version 1; client_version is read through
 * StringOperate from the app_ver string resource each time an instance is built.
 */
package com.renverix.commhelper.bean.marketactivity.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.marketactivity.req.param.BehaviorRecordData;
import com.renverix.commhelper.util.StringOperate;

public class BehaviorRecordRequest {

	public int version = 1;
	public int act = 0x40;
	public String client_version = StringOperate.getString(R.string.app_ver);
	public BehaviorRecordData prmIn = new BehaviorRecordData();

}
