/*
 * Notice push parameters. pushPlacard replaces requestId and sendTime and sets status to 1, while
 * category, appPackage and pageSize keep these defaults.
 */
package com.renverix.commhelper.placardbussiness.protocol;

public final class PlacardPushParams {
	public String appPackage = "com.renverix.commhelper";
	public String category = "集团公告";
	public String content;
	public String deviceId;
	public String groupId;
	public int pageSize = 10;
	public String requestId = "123";
	public String sendTime = "20140731120000";
	public String sender;
	public String title;
	public int status;
}
