/*
 * Query parameters for the history request, filled by PlacardService.fetchHistoryPlacard.
 */
package com.renverix.commhelper.placardbussiness.protocol;

public final class HistoryParams {
	public String appPackage = "com.renverix.commhelper";
	public String deviceId;
	public String endTime;
	public String groupId;
	public String startTime;
}
