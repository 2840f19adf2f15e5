/*
 * Response adding an eclist of TelephoneGroupData, created empty so callers can add to it without
 * a null check.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

public class TelephoneGroup_PrmOut extends BaseResponsePrmout {
	public ArrayList<TelephoneGroupData> eclist = new ArrayList<TelephoneGroupData>();

}
