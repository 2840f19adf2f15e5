/*
 * The result type that pushPlacard expects back; result starts as an empty PushResult.
 */
package com.renverix.commhelper.placardbussiness.protocol.response;

import com.renverix.commhelper.placardbussiness.protocol.response.result.PushResult;

public class PlacardPushResponse {
	/**
	 * 响应数据实体
	 */
	public PushResult result = new PushResult();
}
