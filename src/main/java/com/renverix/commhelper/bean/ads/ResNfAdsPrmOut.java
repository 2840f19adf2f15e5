/*
 * Wraps the ResNfAdsItem list; items is null until assigned.
 */
package com.renverix.commhelper.bean.ads;

import java.util.ArrayList;

public class ResNfAdsPrmOut {


	
	public ArrayList<ResNfAdsItem> items;
}
