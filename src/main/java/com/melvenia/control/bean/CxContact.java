package com.melvenia.control.bean;

/** A number in the local contact_info table. */
public class CxContact {
	private String phoneNumber;

	public CxContact(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
