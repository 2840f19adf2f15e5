/*
 * Holds the contacts of one sync in three lists as given, and each getter returns that same list,
 * so changes made through a getter or by the caller show through both; any list may be null if
 * passed as null.
 */
package com.chinamobile.icloud.im.sync.platform;

import com.chinamobile.icloud.im.sync.model.RawContact;

import java.util.List;

/** The contacts of one sync, split into new, updated and deleted. */
public class VCardProperty {
    private List<RawContact> newContacts;
    private List<RawContact> updateContacts;
    private List<RawContact> deleteContacts;

    public VCardProperty(List<RawContact> newContacts, List<RawContact> updateContacts,
            List<RawContact> deleteContacts) {
        this.newContacts = newContacts;
        this.updateContacts = updateContacts;
        this.deleteContacts = deleteContacts;
    }

    public List<RawContact> getNewContacts() { return newContacts; }
    public List<RawContact> getUpdateContacts() { return updateContacts; }
    public List<RawContact> getDeleteContacts() { return deleteContacts; }
}
