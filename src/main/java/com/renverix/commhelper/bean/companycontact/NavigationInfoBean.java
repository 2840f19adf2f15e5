/*
 * Plain holder filled in by its single constructor with a navigation name, position, EcCode and
 * org id; all fields stay public and can be changed.
 */
package com.renverix.commhelper.bean.companycontact;

public class NavigationInfoBean {
	public String navigationName;
	public int postion;
	public String currentEcCode;
	public String currentOrgId;

	public NavigationInfoBean(String navigationName, int postion,
			String currentEcCode, String currentOrgId) {
		this.navigationName = navigationName;
		this.postion = postion;
		this.currentEcCode = currentEcCode;
		this.currentOrgId = currentOrgId;
	}
}
