/*
 * Request envelope for publishing a notice, with fixed kind and code, filled by pushPlacard.
 */
package com.renverix.commhelper.placardbussiness.protocol;

/**
 * 推送集团公告
 */
public final class PlacardPushRequest {
	public int kind = 1;
	public int code = 73;
	public PlacardPushParams params = new PlacardPushParams();
}
