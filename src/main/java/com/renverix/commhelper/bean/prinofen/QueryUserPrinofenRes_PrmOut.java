/*
 * Both mobiles and resultCode stay null until assigned.
 */
package com.renverix.commhelper.bean.prinofen;

import java.util.ArrayList;

public class QueryUserPrinofenRes_PrmOut {
	public ArrayList<QueryUserPrinofenRes_Mobiles> mobiles;
	public String resultCode; // 接口调用是否成功
}
