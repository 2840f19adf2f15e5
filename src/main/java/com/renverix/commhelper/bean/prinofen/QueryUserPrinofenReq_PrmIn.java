/*
 * The list is created in the constructor, so it starts empty rather than null.
 */
package com.renverix.commhelper.bean.prinofen;

import java.util.ArrayList;

public class QueryUserPrinofenReq_PrmIn {
	public ArrayList<QueryUserReq> mobiles;
	public QueryUserPrinofenReq_PrmIn() {
		mobiles = new ArrayList<QueryUserReq>();
	}
}
