/*
 * Response adding a packages list of Packagedata entries to the inherited base fields.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

public class MemberProduct_PrmOut extends BaseResponsePrmout {
	public ArrayList<Packagedata> packages;
}
