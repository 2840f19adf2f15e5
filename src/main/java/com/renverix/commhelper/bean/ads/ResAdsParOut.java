/*
 * Holds an ad list's title and id, with its ResAdsParItem entries in advs.
 */
package com.renverix.commhelper.bean.ads;

import java.util.ArrayList;

public class ResAdsParOut {

	public String title;
	
	public String id;
	
	public ArrayList<ResAdsParItem> advs;
}
