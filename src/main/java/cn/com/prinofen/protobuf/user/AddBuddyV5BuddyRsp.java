/*
 * Plain data holder for ten values mapped by @ProtoMember to protobuf field numbers 1 to 10, plus
 * a set of public int constants and a toString that prints every field. Several names match
 * AddBuddyV5BuddyReq members: uri, localName and buddyLists keep the same String type, while
 * onlineNotify is a String here and an int there.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddBuddyV5BuddyRsp extends ProtoEntity {
    /**
     * Public int constants from 404 to 521, which can be read as values of the int statusCode
     * field.
     */
    public static final int SC_URI_OR_NUMBER_NOT_EXIST = 404;
    public static final int SC_CONTAIN_SENSITIVE_WORDS = 406;
    public static final int SC_REQUEST_OFTEN = 486;
    public static final int SC_USER_CAPACITY_BLOCKED = 495;
    public static final int SC_MORE_THAN_MAX_FRIEND_COUNT = 520;
    public static final int SC_CONTACT_EXIST = 521;
    /**
     * The three int members default to 0 and the String members to null until a setter fills them.
     */
    @ProtoMember(1)
    private String userId;
    @ProtoMember(2)
    private int statusCode;
    @ProtoMember(3)
    private String errorReason;
    @ProtoMember(4)
    private String uri;
    @ProtoMember(5)
    private String localName;
    @ProtoMember(6)
    private String buddyLists;
    @ProtoMember(7)
    private int relationStatus;
    /**
     * Because onlineNotify is a String here it holds any text, whereas the request's onlineNotify
     * is an int.
     */
    @ProtoMember(8)
    private String onlineNotify;
    @ProtoMember(9)
    private int basicServiceStatus;
    @ProtoMember(10)
    private String permissionValues;

    @Override
    public String toString() {
        // Builds one line that lists all ten fields in declaration order. A null String is
        // appended as the text null and ints print in decimal, so a fresh instance shows
        // userId=null, statusCode=0.
        StringBuilder builder = new StringBuilder();
        builder.append("AddBuddyV5BuddyRsp [userId=").append(userId)
                .append(", statusCode=").append(statusCode)
                .append(", errorReason=").append(errorReason)
                .append(", uri=").append(uri)
                .append(", localName=").append(localName)
                .append(", buddyLists=").append(buddyLists)
                .append(", relationStatus=").append(relationStatus)
                .append(", onlineNotify=").append(onlineNotify)
                .append(", basicServiceStatus=").append(basicServiceStatus)
                .append(", permissionValues=").append(permissionValues)
                .append("]");
        return builder.toString();
    }

    /**
     * The accessors only read and write fields, with no checks, so any int code and any string,
     * including null, are stored as given.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getBuddyLists() {
        return buddyLists;
    }

    public void setBuddyLists(String buddyLists) {
        this.buddyLists = buddyLists;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getOnlineNotify() {
        return onlineNotify;
    }

    public void setOnlineNotify(String onlineNotify) {
        this.onlineNotify = onlineNotify;
    }

    public int getBasicServiceStatus() {
        return basicServiceStatus;
    }

    public void setBasicServiceStatus(int basicServiceStatus) {
        this.basicServiceStatus = basicServiceStatus;
    }

    public String getPermissionValues() {
        return permissionValues;
    }

    public void setPermissionValues(String permissionValues) {
        this.permissionValues = permissionValues;
    }
}
