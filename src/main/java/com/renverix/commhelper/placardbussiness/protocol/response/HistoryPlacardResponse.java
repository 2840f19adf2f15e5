/*
 * The result type that fetchHistoryPlacard expects back; result starts as an empty
 * HistoryPlacardResult.
 */
package com.renverix.commhelper.placardbussiness.protocol.response;

import com.renverix.commhelper.placardbussiness.protocol.response.result.HistoryPlacardResult;

public class HistoryPlacardResponse {
	/**
	 * 响应返回实体
	 */
	public HistoryPlacardResult result = new HistoryPlacardResult();
}
