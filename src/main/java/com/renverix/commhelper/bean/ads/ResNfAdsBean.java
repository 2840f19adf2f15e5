/*
 * A response bean whose prmOut carries a list of ResNfAdsItem notices.
 */
package com.renverix.commhelper.bean.ads;

import com.renverix.commhelper.bean.BaseResBean;

public class ResNfAdsBean extends BaseResBean {

	public ResNfAdsPrmOut prmOut;
}
