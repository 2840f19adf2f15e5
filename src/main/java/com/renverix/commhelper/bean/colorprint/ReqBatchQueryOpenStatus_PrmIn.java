/*
 * Holds a list of strings, created empty so callers can add to it directly.
 */
package com.renverix.commhelper.bean.colorprint;

import java.util.ArrayList;

public class ReqBatchQueryOpenStatus_PrmIn {

	public ArrayList<String> data = new ArrayList<String>();
}
