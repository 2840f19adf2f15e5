/*
 * Adds a single public RingBannerLists_PrmOut field, prmOut, to BaseResBean; it is null until
 * assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.RingBannerLists_PrmOut;

public class RingBannerListsRes extends BaseResBean {
	public RingBannerLists_PrmOut prmOut;
}
