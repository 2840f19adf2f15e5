/*
 * Converts a list of TelephoneGroupData entries into one CorpaddressCompany with requestType 0 and
 * a CorpaddressCompanyBean per entry, copying eccode and ecname. When run, it saves the result
 * through the CorpaddressDatabase singleton.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompany;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompanyBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @Description: 同步企业列表
 * @FileName: CorpaddressCompanySyncRunnable.java
 */
final class CorpaddressCompanySyncRunnable implements Runnable {

    /**
     * Raw list whose elements are each cast to TelephoneGroupData in run, so an element of any
     * other type throws ClassCastException there.
     */
    private final ArrayList companyList;

    CorpaddressCompanySyncRunnable(ArrayList data) {
        companyList = data;
    }

    @Override
    public void run() {

        Iterator iterator = companyList.iterator();
        CorpaddressCompany company = new CorpaddressCompany();
        company.requestType = 0;
        while (iterator.hasNext()) {
            TelephoneGroupData companyInfo = (TelephoneGroupData) iterator.next();
            CorpaddressCompanyBean firstData = new CorpaddressCompanyBean();
            firstData.EcCode = companyInfo.eccode;
            firstData.EcName = companyInfo.ecname;
            company.companys.add(firstData);
        }
        // Saved even when the list is empty, in which case no beans are added.
        CorpaddressDatabase.getInstance().saveCompanies(company);
    }
}
