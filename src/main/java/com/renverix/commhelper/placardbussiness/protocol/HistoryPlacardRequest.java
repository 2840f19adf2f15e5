/*
 * Request envelope for past notices, with fixed kind and code, filled by fetchHistoryPlacard.
 */
package com.renverix.commhelper.placardbussiness.protocol;

public final class HistoryPlacardRequest {
	public int kind = 1;
	public int code = 133;
	public HistoryParams params = new HistoryParams();
}
