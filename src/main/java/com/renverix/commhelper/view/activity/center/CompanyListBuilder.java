/*
 * Copies the activity's companyList into a CorpaddressCompany with requestType 0, adding one bean
 * per entry with its code and name. It then saves the whole set through CorpaddressDatabase.
 * Activity state is read on whatever thread runs this Runnable.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompany;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompanyBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

final class CompanyListBuilder implements Runnable {
	final CenterFreshActivity activity;

	CompanyListBuilder(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		CorpaddressCompany corpaddress = new CorpaddressCompany();
		corpaddress.requestType = 0;
		// An empty list still saves a CorpaddressCompany with no companies.
		for (TelephoneGroupData dada : activity.companyList) {
			CorpaddressCompanyBean bean = new CorpaddressCompanyBean();
			bean.EcCode = dada.eccode;
			bean.EcName = dada.ecname;
			corpaddress.companys.add(bean);
		}
		CorpaddressDatabase.getInstance().saveCompanies(corpaddress);
	}
}
