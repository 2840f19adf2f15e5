/*
 * Toggle payload; isable defaults to false, so an untouched payload requests enabling.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class CaiyingContentSetting_PrmIn {
	public String eccode;//工作组ID
	public String opruser;//操作员
	public String contentid;//彩铃ID
	public boolean isable;//true（停用）false（启用）
}
