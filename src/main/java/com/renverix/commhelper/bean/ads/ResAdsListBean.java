/*
 * A response bean whose prmOut holds an ad list; it stays null until assigned.
 */
package com.renverix.commhelper.bean.ads;

import com.renverix.commhelper.bean.BaseResBean;

public class ResAdsListBean extends BaseResBean {

	public ResAdsParOut prmOut;
}
