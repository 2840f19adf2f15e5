/*
 * Background job that reloads every company contact for the activity's ec code from the local
 * database and prepares each one for searching. If the search box holds text, it then posts
 * message 12 with that text to the activity's handler, so filtering runs on the handler's thread.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

final class CompanySearchRunnable implements Runnable {
    final ContactCompanyActivity activity;

    CompanySearchRunnable(ContactCompanyActivity contactCompanyActivity) {
        this.activity = contactCompanyActivity;
    }

    @Override
    public final void run() {
        Log.d("searchResult", "enter_searchResult");
        this.activity.contactList = CorpaddressDatabase.getInstance().getContacts(this.activity.eccode).childBeans.getAllItem();
        // initSearchBean runs on every contact before any search message is sent, so filtering
        // only ever sees prepared entries.
        for (int i = 0; i < this.activity.contactList.size(); i++) {
            this.activity.contactList.get(i).initSearchBean();
        }
        Log.d("searchResult", "enter_searchResult:" + this.activity.contactList.size());
        String key = this.activity.searchView.getEditText().getText().toString();
        if (!TextUtils.isEmpty(key)) {
            Message msg = this.activity.handler.obtainMessage();
            msg.what = 12;
            msg.obj = key;
            this.activity.handler.sendMessage(msg);
        }
    }
}
