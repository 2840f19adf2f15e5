/*
 * Serializable conversation record holding its title, read, error, multi and attachment flags,
 * counts, last message date and content, recipients, and lists of phone numbers and contacts.
 * addPhone and addlinkMan create their lists on first use, so the list getters can return null
 * until then. equals and hashCode depend only on id, so two objects with the same id count as the
 * same conversation in sets and maps.
 */
package com.renverix.commhelper.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会话实体
 */
public class ConversationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 标题
     */
    private String displayName;
    private boolean isRead;
    private boolean isError;
    private boolean isMulti;
    private boolean hasAttachment;
    private int collectionId;
    private int id;
    private int collectionStatus;
    private int unreadCount;
    private int count;
    private int lockedTotal;
    /**
     * Boxed and set to 0 at the start, but setSmsDate accepts null, and the getter then returns
     * null.
     */
    private Long smsDate = 0l;
    private String mailTheme;

    private String smsContent;
    private String recipientIds;
    private String modifyDisplayName;
    private ArrayList<String> phoneList;

    private ArrayList<ContactBean> linkManList;

    /**
     * Marks the conversation as selected, starting false; its getter is named getSelected rather
     * than isSelected.
     */
    private boolean isSelected = false;

    public String getMailTheme() {
        return mailTheme;
    }

    public void setMailTheme(String mailTheme) {
        this.mailTheme = mailTheme;
    }

    public ConversationInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public Long getSmsDate() {
        return smsDate;
    }

    public void setSmsDate(Long smsDate) {
        this.smsDate = smsDate;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLockedTotal() {
        return lockedTotal;
    }

    public void setLockedTotal(int lockedTotal) {
        this.lockedTotal = lockedTotal;
    }

    public String getRecipientIds() {
        return recipientIds;
    }

    public void setRecipientIds(String recipientIds) {
        this.recipientIds = recipientIds;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    public boolean isHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public ArrayList<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(ArrayList<String> phoneList) {
        this.phoneList = phoneList;
    }

    /**
     * Creates the list on the first add, so getPhoneList returns null until this or setPhoneList
     * has run.
     */
    public void addPhone(String phoneNumber) {
        if (null == this.phoneList) {
            this.phoneList = new ArrayList<String>();
        }
        this.phoneList.add(phoneNumber);
    }

    /**
     * Null-safe: a conversation with no contact list counts as having 0 contacts.
     */
    public int getLinkManCount() {
        return this.linkManList == null ? 0 : linkManList.size();
    }

    public ArrayList<ContactBean> getLinkManList() {
        return linkManList;
    }

    public void setLinkManList(ArrayList<ContactBean> linkManList) {
        this.linkManList = linkManList;
    }

    public void addlinkMan(ContactBean linkMan) {
        if (null == this.linkManList) {
            this.linkManList = new ArrayList<ContactBean>();
        }
        this.linkManList.add(linkMan);
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getModifyDisplayName() {
        return modifyDisplayName;
    }

    public void setModifyDisplayName(String modifyDisplayName) {
        this.modifyDisplayName = modifyDisplayName;
    }

    @Override
    public String toString() {
        // Shows only count, unread count, content, read flag, date, id, attachment flag, phones
        // and contact names; other fields are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("ConversationInfo [count=").append(count).append(", unreadCount=").append(unreadCount).append(", smsContent=")
                .append(smsContent).append(", isRead=").append(isRead).append(", smsDate=").append(smsDate).append(", id=").append(id)
                .append(", hasAttachment=").append(hasAttachment).append(",phones=");
        // Each phone is followed by a comma, so phones ["100", "200"] print as
        // "phones=100,200,linkmans=", with no separator needed before "linkmans".
        if (phoneList != null && phoneList.size() > 0) {
            for (String value : phoneList) {
                builder.append(value).append(",");
            }
        }
        builder.append("linkmans=");
        if (linkManList != null && linkManList.size() > 0) {
            for (ContactBean value : linkManList) {
                // Each contact in the list must be non-null here, because getName is called on it.
                builder.append(value.getName()).append(",");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // id + "" is never null, so the result is 31 + the hash of the decimal text of id; for
        // example, id 5 gives 31 + "5".hashCode() = 31 + 53 = 84.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id + "") == null ? 0 : (id + "").hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass is never equal to a plain
        // ConversationInfo.
        if (getClass() != obj.getClass())
            return false;
        // Compares the decimal text of both ids, which is equivalent to comparing the ints, and
        // keeps equals consistent with hashCode.
        String thisID = this.id + "";
        ConversationInfo other = (ConversationInfo) obj;
        if (thisID == null) {
            if (other.id + "" != null)
                return false;
        } else if (!thisID.equals(other.id + ""))
            return false;
        return true;
    }
}
