/*
 * Mutable bean for one conversation-thread row: the other user's identity, icon and names, group,
 * message counts, last message, phone and date, plus a received flag. It has only private fields
 * with getters and setters, with no validation or derived values. Counts and the date are kept as
 * Strings, so sorting or arithmetic on them needs parsing elsewhere.
 */
package com.renverix.commhelper.bean.prinofen;

public class PrinofenThreadBean {
    private String userId;
    private String userUri;

    private String userIcon;
    private String userLocalName;

    private String userNickName;
    private String userGroupId;

    /**
     * msgCnt and unReadCnt are text, so "10" sorts before "9" when compared as strings.
     */
    private String msgCnt;
    private String unReadCnt;
    private String lastMsg;

    private String mobilePhone;
    /**
     * Stored as given; nothing here parses or checks its format.
     */
    private String date;

    /**
     * Defaults to false until setIsReceive is called.
     */
    private boolean isReceive;

    /**
     * The getter is named getIsReceive rather than isReceive, so tools expecting the usual boolean
     * getter naming for a property called receive will not pair it with this field.
     */
    public boolean getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserUri() {
        return userUri;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserLocalName() {
        return userLocalName;
    }

    public void setUserLocalName(String userLocalName) {
        this.userLocalName = userLocalName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getMsgCnt() {
        return msgCnt;
    }

    public void setMsgCnt(String msgCnt) {
        this.msgCnt = msgCnt;
    }

    public String getUnReadCnt() {
        return unReadCnt;
    }

    public void setUnReadCnt(String unReadCnt) {
        this.unReadCnt = unReadCnt;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Builds a bracketed name=value summary from the fields, printing "null" for any unset String.
     */
    @Override
    public String toString() {
        return "PrinofenThreadBean [userId=" + userId + ", userUri=" + userUri
                + ", userIcon=" + userIcon + ", userLocalName=" + userLocalName
                + ", userNickName=" + userNickName + ", userNickName="
                + userNickName + ", userGroupId=" + userGroupId + ", msgCnt="
                + msgCnt + ", unReadCnt=" + unReadCnt + ", lastMsg=" + lastMsg
                + ", Date=" + date+", isReceive="+isReceive+ "]";
    }

}
