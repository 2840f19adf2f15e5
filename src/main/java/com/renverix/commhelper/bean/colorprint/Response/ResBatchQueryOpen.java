/*
 * A response bean whose output object is null until it is assigned.
 */
package com.renverix.commhelper.bean.colorprint.Response;

import com.renverix.commhelper.bean.BaseResBean;

public class ResBatchQueryOpen extends BaseResBean{

	public ResBatchQueryOpen_PrmOut  prmOut;
	
}
