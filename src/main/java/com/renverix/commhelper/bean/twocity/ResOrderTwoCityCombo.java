/*
 * Response envelope of the combo order, with the code and description in prmOut.
 */
package com.renverix.commhelper.bean.twocity;

import com.renverix.commhelper.bean.BaseResBean;

public class ResOrderTwoCityCombo extends BaseResBean{

	public ResOrderTwoCityCombo_prmOut prmOut;
}
