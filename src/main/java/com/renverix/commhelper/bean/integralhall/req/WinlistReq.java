/*
 * Request bean with version 1 and act 67, carrying a list of entries that starts empty.
 */
package com.renverix.commhelper.bean.integralhall.req;

import java.util.ArrayList;
import java.util.List;

public class WinlistReq {
	public int version = 1;
	// 接口编号
	public int act = 67;
	// 坑王榜
	public List<WinlistReq_PrmIn> people = new ArrayList<WinlistReq_PrmIn>();
}
