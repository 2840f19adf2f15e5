/*
 * Serializable pair of EcName and EcCode with value equality over both fields, where two nulls
 * match.
 */
package com.renverix.commhelper.bean.companycontact;

import java.io.Serializable;

/**
 * 集团通讯录里的单位列表封装
 */

public class CorpaddressCompanyBean implements Serializable {
	public String EcName;
	public String EcCode;

	public CorpaddressCompanyBean(String ecName, String ecCode) {
		this.EcName = ecName;
		this.EcCode = ecCode;
	}

	public CorpaddressCompanyBean() {

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		}
		// getClass is used rather than instanceof, so an instance of a subclass never equals one
		// of this class.
		if (getClass() != obj.getClass())
			return false;
		CorpaddressCompanyBean other = (CorpaddressCompanyBean) obj;
		if (EcCode == null) {
			if (other.EcCode != null) {
				return false;
			}
		} else if (!EcCode.equals(other.EcCode)) {
			return false;
		}
		if (EcName == null) {
			if (other.EcName != null) {
				return false;
			}
		} else if (!EcName.equals(other.EcName)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A 31-multiplier hash over the same two fields equals uses, with null counted as 0; when
		// both are null the result is 31 * (31 * 1 + 0) + 0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((EcCode == null) ? 0 : EcCode.hashCode());
		result = prime * result + ((EcName == null) ? 0 : EcName.hashCode());
		return result;
	}

}
