/*
 * Computes totals over a tree of GroupCountBean nodes in map, where a node's children are the
 * nodes whose parentId equals its orgId. Calling caculateRealCount first puts each node's own
 * orgId into its childOrgId, and getOrgChild then widens each list to the node plus all its
 * descendants.
 */
package com.renverix.commhelper.bean.companycontact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupCountManager {
	public Map<String, GroupCountBean> map = new HashMap<String, GroupCountBean>();

	public void caculateRealCount() {
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			GroupCountBean bean = map.get(it.next());
			bean.realCount = caculateCount(bean);
			// This appends again on each call, so repeated calls add duplicate ids.
			bean.childOrgId.add(bean.orgId);
		}
	}
	
	public void getOrgChild(){
		Iterator<String> it = map.keySet().iterator();
		Map<String, List<String>> result = new HashMap<String, List<String>>();
		while (it.hasNext()) {
			String key = it.next();
			// Results go into a separate map and are assigned only after the loop, so later
			// getOrgChildId calls still read the earlier lists.
			result.put(key, getOrgChildId(map.get(key)));
		}
		for (String key : result.keySet()) {
			map.get(key).childOrgId = result.get(key);
		}
	}

	public int caculateCount(GroupCountBean bean) {
		// Recursive sum: for A with count 2, children B (3) and C (1), and D (4) under B, the
		// result is 2 + 3 + 4 + 1 = 10.
		int count = bean.count;
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			GroupCountBean b = map.get(it.next());
			if (b.parentId.equals(bean.orgId)) {
				count += caculateCount(b);
			}
		}
		return count;

	}

	public List<String> getOrgChildId(GroupCountBean bean) {
		List<String> orgList = new ArrayList<String>();
		// The node's own list comes first, followed by each child's lists, in HashMap iteration
		// order.
		orgList.addAll(bean.childOrgId);

		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			GroupCountBean b = map.get(it.next());
			if (b.parentId.equals(bean.orgId)) {
				orgList.addAll(getOrgChildId(b));
			}
		}
		return orgList;

	}
}
