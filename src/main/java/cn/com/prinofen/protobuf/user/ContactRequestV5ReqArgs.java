/*
 * Carries the nine fields of a contact-request argument, each tagged with its field number through
 * @ProtoMember and exposed through plain getters and setters; ContactRequestV5ReqArgsProtoBuilder
 * reads and writes them. Int fields default to 0 and string fields to null. The builder omits a
 * null string, and omits a zero int unless hasValue reports it set.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ContactRequestV5ReqArgs extends ProtoEntity {
    /**
     * These field numbers must stay in step with the numbers hard-coded in
     * ContactRequestV5ReqArgsProtoBuilder, which reads and writes each field through explicit tags
     * and setters.
     */
    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private int result;

    @ProtoMember(3)
    private String localName;

    /**
     * buddyLists is a String here, while ContactRequestV5RspArgs declares a buddyLists int as its
     * field 7.
     */
    @ProtoMember(4)
    private String buddyLists;

    @ProtoMember(5)
    private int onlineNotify;

    @ProtoMember(6)
    private int exposeMobileNo;

    @ProtoMember(7)
    private int exposeName;

    @ProtoMember(8)
    private int exposeBasicPresence;

    @ProtoMember(9)
    private int acceptInstantMessage;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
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

    public int getOnlineNotify() {
        return onlineNotify;
    }

    public void setOnlineNotify(int onlineNotify) {
        this.onlineNotify = onlineNotify;
    }

    public int getExposeMobileNo() {
        return exposeMobileNo;
    }

    public void setExposeMobileNo(int exposeMobileNo) {
        this.exposeMobileNo = exposeMobileNo;
    }

    public int getExposeName() {
        return exposeName;
    }

    public void setExposeName(int exposeName) {
        this.exposeName = exposeName;
    }

    public int getExposeBasicPresence() {
        return exposeBasicPresence;
    }

    public void setExposeBasicPresence(int exposeBasicPresence) {
        this.exposeBasicPresence = exposeBasicPresence;
    }

    public int getAcceptInstantMessage() {
        return acceptInstantMessage;
    }

    public void setAcceptInstantMessage(int acceptInstantMessage) {
        this.acceptInstantMessage = acceptInstantMessage;
    }

}
