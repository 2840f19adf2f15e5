/*
 * Body of the combo query response, extending the SDK base response with a list of product
 * entries.
 */
package com.renverix.commhelper.bean.twocity;

import com.renverix.commhelper.bean.BaseResBeanAppSDK;

import java.util.ArrayList;

public class ResQueryTwoCityCombo_res extends BaseResBeanAppSDK {

	public ArrayList<ResQueryTwoCityCombo_data> data;
}
