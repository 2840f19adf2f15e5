/*
 * Plain data holder for one tone: its ID, name, singer, price, time range, valid days and preview
 * address, all strings.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

public class RingBannerListsData {
	public String endTime;
	public String price;
	public String singerName;
	public String startTime;
	public String timeType;
	public String toneID;
	public String toneName;
	public String tonePreListenAddress;
	public String toneValidDay;
}
