/*
 * Node of an org tree, linked through parentId, with its own count, a computed realCount and a
 * collected childOrgId list.
 */
package com.renverix.commhelper.bean.companycontact;

import java.util.ArrayList;
import java.util.List;

public class GroupCountBean {
	public String orgId;
	public String parentId;
	public int count;
	public int realCount;
	public List<String> childOrgId = new ArrayList<String>();
}
