/*
 * Per-number result fields; isNew defaults to false, and version and size to 0.
 */
package com.renverix.commhelper.bean.prinofen;

public class QueryUserPrinofenRes_Mobiles {
	public String mobileNo;
	public boolean isNew;
	public String impresa;
	public int version;
	public String portraitType;
	public String portraitData;
	public int size;
}
