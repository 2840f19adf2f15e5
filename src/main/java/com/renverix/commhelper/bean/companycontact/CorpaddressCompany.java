/*
 * Holds a list of CorpaddressCompanyBean entries, serves as a comparator over them, and looks up
 * an EcName by EcCode.
 */
package com.renverix.commhelper.bean.companycontact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class CorpaddressCompany extends BaseData implements Serializable,
		Comparator<CorpaddressCompanyBean> {
	private static final long serialVersionUID = -4126979032028639367L;

	public ArrayList<CorpaddressCompanyBean> companys = new ArrayList<CorpaddressCompanyBean>();

	@Override
	public int compare(CorpaddressCompanyBean left, CorpaddressCompanyBean right) {
		int gap = 0;
		try {
			// Right minus left sorts by EcCode in descending numeric order: left "12", right "30"
			// gives 18, so "30" comes first; an unparsable or null code leaves gap 0.
			gap = Integer.parseInt(right.EcCode)
					- Integer.parseInt(left.EcCode);
		} catch (Exception ex) {

		}

		return gap;
	}

	public String getDisplayName(String ecCode) {
		String display = null;
		try {
			// There is no break, so the last match wins; with no match the result stays null.
			for (CorpaddressCompanyBean b : companys) {
				if (b.EcCode != null && b.EcCode.equals(ecCode)) {
					display = b.EcName;
				}
			}
		} catch (Exception ex) {

		}
		return display;

	}

}
