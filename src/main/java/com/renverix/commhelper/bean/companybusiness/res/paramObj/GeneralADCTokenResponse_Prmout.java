/*
 * Holds three public strings from a check: code, description and token.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 简述：登录校验接口返回参数
 */
public class GeneralADCTokenResponse_Prmout {
	public String resp_desc; // 意外返回信息
	public String resp_code; // 意外返回状态
	public String token;
}
