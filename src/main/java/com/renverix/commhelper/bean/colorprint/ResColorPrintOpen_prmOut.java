/*
 * Holds a response code, a description and a list of product records.
 */
package com.renverix.commhelper.bean.colorprint;

import java.util.ArrayList;

public class ResColorPrintOpen_prmOut {
	public String resp_code;
	public String resp_desc;
	public ArrayList<ResColorPrintOpen_prmOut_data> data;
}
