/*
 * A read-only XStream binding of a UserTokenInfo element, which maps its Msisdn and AcessToken
 * children to two string fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserTokenInfo")
public class UserTokenInfo {
	@XStreamAlias("Msisdn")
	private String msisdn;
	@XStreamAlias("AcessToken")
	private String acessToken;

	public String getMsisdn() {
		return msisdn;
	}

	public String getAcessToken() {
		return acessToken;
	}
}
