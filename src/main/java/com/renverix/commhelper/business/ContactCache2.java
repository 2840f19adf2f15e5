/*
 * Singleton created on first request, holding the CorpaddressDatabase instance and an empty map
 * from integer group keys to contact lists; getInstance is the only thing it offers to other
 * classes.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContactCache2 {

    private static ContactCache2 instance = null;

    private Map<Integer, List<ContactBean>> contactsByGroup;

    private ContactCache2() {
        store = CorpaddressDatabase.getInstance();
        contactsByGroup = new HashMap<Integer, List<ContactBean>>();

    }

    private CorpaddressDatabase store;

    public static ContactCache2 getInstance() {
        // Created on the first call and the same instance returned on every later call.
        if (instance == null) {
            instance = new ContactCache2();
        }
        return instance;
    }

}
