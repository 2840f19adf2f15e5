/*
 * Payload of a nickname response, carrying the returned nickname.
 */
package com.renverix.commhelper.bean.nickname;

public class NickNameResp_prmOut {
	public String nickname;
}
