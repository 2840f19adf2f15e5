/*
 * One ad entry: an operate code, an image URL and an action.
 */
package com.renverix.commhelper.bean.ads;

public class ResAdsParItem {

	public int operate;
	
	public String advImgUrl;
	
	public String action;
}
