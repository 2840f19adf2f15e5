/*
 * A request bean whose prmIn holds the operate string; prmIn exists from construction.
 */
package com.renverix.commhelper.bean.ads;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqNfAdsBean extends BaseReqBean {

	public ReqNfAdsPrmIn prmIn = new ReqNfAdsPrmIn();
	public class ReqNfAdsPrmIn {

		public String operate;
	}
}
