/*
 * Response adding a tones list of RingBannerListsData entries to the inherited base fields.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

public class RingBannerLists_PrmOut extends BaseResponsePrmout {

	public ArrayList<RingBannerListsData> tones;

}
