/*
 * A response bean whose public prmOut field holds the GeneralADCTokenResponse_Prmout payload, null
 * until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GeneralADCTokenResponse_Prmout;

public class GeneralADCTokenResponse extends BaseResBean {
	public GeneralADCTokenResponse_Prmout prmOut;
}
