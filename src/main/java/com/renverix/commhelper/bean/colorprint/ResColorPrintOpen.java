/*
 * A response bean whose output object stays null until something assigns it.
 */
package com.renverix.commhelper.bean.colorprint;

import com.renverix.commhelper.bean.BaseResBean;

public class ResColorPrintOpen extends BaseResBean{

	public ResColorPrintOpen_prmOut prmOut;
	
}
