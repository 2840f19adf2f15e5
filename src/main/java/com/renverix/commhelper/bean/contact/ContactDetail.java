/*
 * Collects the details of one contact, mostly as lists of the nested entry types, plus a single
 * note and a single starred entry. count tallies how many setters received data. Each list setter
 * calls increaseCount before storing its list, and setNoteInfo increments count itself. Because
 * count only grows, calling a setter twice with data counts twice, and storing an empty list later
 * does not lower it. setStarredInfo and setNoteInfoSimple never touch it. For example, setEmails
 * with one email and then setIms with an empty list leaves count at 1.
 */
package com.renverix.commhelper.bean.contact;

import com.renverix.commhelper.bean.contact.BaseContactDetailBean.AddressInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.EmailInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.EventInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.GroupInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.ImInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.NickNameInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.NoteInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.OrganizationInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.RelationInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.StarredInfo;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean.WebSiteInfo;

import java.io.Serializable;
import java.util.List;

public class ContactDetail implements Serializable {

    private static final long serialVersionUID = 6565293474555267833L;


    /**
     * Counts setter calls with data, not entries, so a list of three emails adds 1.
     */
    private int count=0;

    private List<BaseContactDetailBean.EmailInfo>emails;
    private List<BaseContactDetailBean.AddressInfo> addresss;
    private List<BaseContactDetailBean.ImInfo> ims;

    private List<BaseContactDetailBean.WebSiteInfo> webSites;
    private List<BaseContactDetailBean.NickNameInfo>nickNames;
    private List<BaseContactDetailBean.GroupInfo>groupInfos;
    private List<BaseContactDetailBean.RelationInfo>relationInfos;
    private List<BaseContactDetailBean.EventInfo>eventInfos;
    private BaseContactDetailBean.StarredInfo starredInfo;
    private BaseContactDetailBean.NoteInfo noteInfo;

    private List<BaseContactDetailBean.OrganizationInfo>organizationInfos;
    @Override
    public String toString() {
        return "LinkMansDetail [count=" + count + ", emails=" + emails + ", addresss="
                + addresss + ", ims=" + ims + ", webSites=" + webSites + ", nickNames="
                + nickNames + ", groupInfos=" + groupInfos + ", relationInfos="
                + relationInfos + ", eventInfos=" + eventInfos
                + ", noteInfo=" + noteInfo + ", organizationInfos=" + organizationInfos
                + "]";
    }
    public int getCount() {
        return count;
    }

    /**
     * Replaces the tally outright, bypassing the per-setter increments.
     */
    public void setCount(int count) {
        this.count = count;
    }
    /**
     * Adds one only for a non-null, non-empty list. Null and empty lists are still stored by the
     * calling setter but leave count unchanged.
     */
    private <T extends BaseContactDetailBean> void increaseCount(List<T> list ){
        if(list != null && list.size()>0){
            count ++;
        }
    }
    public List<EmailInfo> getEmails() {
        return emails;
    }
    public StarredInfo getStarredInfo() {
        return starredInfo;
    }
    public void setStarredInfo(StarredInfo starredInfo) {
        this.starredInfo = starredInfo;
    }
    public void setEmails(List<EmailInfo> emails) {
        increaseCount(emails);
        this.emails = emails;
    }
    public List<AddressInfo> getAddresss() {
        return addresss;
    }
    public void setAddresss(List<AddressInfo> addresss) {
        increaseCount(addresss);
        this.addresss = addresss;
    }
    public List<ImInfo> getIms() {
        return ims;
    }
    public void setIms(List<ImInfo> ims) {
        increaseCount(ims);
        this.ims = ims;
    }
    public List<WebSiteInfo> getWebSites() {
        return webSites;
    }
    public void setWebSites(List<WebSiteInfo> webSites) {
        increaseCount(webSites);
        this.webSites = webSites;
    }
    public List<NickNameInfo> getNickNames() {
        return nickNames;
    }
    public void setNickNames(List<NickNameInfo> nickNames) {
        increaseCount(nickNames);
        this.nickNames = nickNames;
    }
    public List<GroupInfo> getGroupInfos() {
        return groupInfos;
    }
    public void setGroupInfos(List<GroupInfo> groupInfos) {
        increaseCount(groupInfos);
        this.groupInfos = groupInfos;
    }
    public NoteInfo getNoteInfo() {
        return noteInfo;
    }
    /**
     * Stores the note without changing count, unlike setNoteInfo.
     */
    public void setNoteInfoSimple(NoteInfo noteInfo){
        this.noteInfo=noteInfo;
    }
    /**
     * Keeps only the first note of the list and counts it once. A null or empty list clears the
     * stored note and leaves count as it is.
     */
    public void setNoteInfo(List<NoteInfo> noteInfos) {
        if(noteInfos!= null && noteInfos.size()>0){
            this.noteInfo = noteInfos.get(0);
            count ++;
        }else {
            this.noteInfo=null;
        }

    }
    public List<OrganizationInfo> getOrganizationInfos() {
        return organizationInfos;
    }
    public void setOrganizationInfos(List<OrganizationInfo> organizationInfos) {
        increaseCount(organizationInfos);
        this.organizationInfos = organizationInfos;
    }
    public List<RelationInfo> getRelationInfos() {
        return relationInfos;
    }
    public void setRelationInfos(List<RelationInfo> relationInfos) {
        increaseCount(relationInfos);
        this.relationInfos = relationInfos;
    }
    public List<EventInfo> getEventInfos() {
        return eventInfos;
    }
    public void setEventInfos(List<EventInfo> eventInfos) {
        increaseCount(eventInfos);
        this.eventInfos = eventInfos;
    }


}
