/*
 * Data holder whose equality and hash both depend only on eccode, username and name, so two
 * entries that differ only in the other four fields count as equal.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.Arrays;

public class TelephoneGroupData {
	public String IsEcMember;
	public String eccode;
	public String keytype;
	public String name;
	public String username;
	public String userLevel;
	public String ecname;

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof TelephoneGroupData)) {
			return false;
		}

		TelephoneGroupData c = (TelephoneGroupData) o;
		// 比较对象的属性值
		try {
			// A null eccode, username or name on this object throws NullPointerException here, and
			// the catch turns that into false.
			return eccode.equals(c.eccode) && username.equals(c.username)
					&& name.equals(c.name);
		} catch (Exception ex) {

		}

		return false;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { eccode, username, name });
	}
}
