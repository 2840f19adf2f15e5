/*
 * Body of the user plan query response, holding a single plan entry.
 */
package com.renverix.commhelper.bean.twocity;

import com.renverix.commhelper.bean.BaseResBeanAppSDK;

public class ResQueryUserCombo_res extends BaseResBeanAppSDK {
	public ResQueryUserCombo_data data;
}
