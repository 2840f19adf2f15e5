/*
 * Binds one MyFavoriteCRS item: a ContentId, a FavoriteDate string and a CRSProfile child;
 * ContentId is stored but has no getter.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MyFavoriteCRS")
public class MyFavoriteCRS {
	@XStreamAlias("ContentId")
	private String contentId;
	@XStreamAlias("FavoriteDate")
	private String favoriteDate;
	@XStreamAlias("CRSProfile")
	private CRSProfile crsProfile;

	public String getFavoriteDate() {
		return favoriteDate;
	}

	public CRSProfile getCrsProfile() {
		return crsProfile;
	}
}
