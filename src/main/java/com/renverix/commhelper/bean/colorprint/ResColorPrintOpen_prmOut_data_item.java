/*
 * Adds no members, so it behaves exactly as BaseResBean under its own type name.
 */
package com.renverix.commhelper.bean.colorprint;

import com.renverix.commhelper.bean.BaseResBean;

public class ResColorPrintOpen_prmOut_data_item extends BaseResBean{

}
