/*
 * Binds a ShowingCRS item: a public CRSProfile child and a Buddies child that is parsed as a
 * PhoneList of Msisdn numbers.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ShowingCRS")
public class ShowingCRS {
	@XStreamAlias("CRSProfile")
	public CRSProfile cRSProfile;
	@XStreamAlias("Buddies")
	private PhoneList buddies;

	public PhoneList getBuddies() {
		return buddies;
	}

	public CRSProfile getcRSProfile() {
		return cRSProfile;
	}
}
