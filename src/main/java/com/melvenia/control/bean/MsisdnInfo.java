/*
 * Binds the Msisdn and AcessToken children of MsisdnInfo to public fields that follow the element
 * spelling.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MsisdnInfo")
public class MsisdnInfo {
	@XStreamAlias("Msisdn")
	public String msisdn;
	@XStreamAlias("AcessToken")
	public String acessToken;
}
