/*
 * Holds a system message as a ProtoEntity of twelve String fields tagged @ProtoMember 1 to 12: ids
 * and types, a display window, content and its URL, and several flags. Every field, including the
 * times and flags, is text, so any parsing or interpretation is left to the code that reads it.
 * Accessors read and write the fields directly.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNSystemMessageReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String msgId;

    @ProtoMember(2)
    private String msgType;

    /**
     * A flag kept as a String, not a boolean, so different spellings of the same value are not
     * normalized here.
     */
    @ProtoMember(3)
    private String showOnce;

    /**
     * beginTime and endTime are unparsed Strings; nothing here checks that the begin time comes
     * before the end time.
     */
    @ProtoMember(4)
    private String beginTime;

    @ProtoMember(5)
    private String endTime;

    @ProtoMember(6)
    private String contentType;

    @ProtoMember(7)
    private String msgContent;

    @ProtoMember(8)
    private String msgUrl;

    @ProtoMember(9)
    private String domainValue;

    /**
     * mini and auto are String flags stored as given, with no default; unset they read null.
     */
    @ProtoMember(10)
    private String mini;

    @ProtoMember(11)
    private String auto;

    /**
     * eventType sits last at tag 12, apart from msgType at tag 2; the two are independent Strings.
     */
    @ProtoMember(12)
    private String eventType;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getShowOnce() {
        return showOnce;
    }

    public void setShowOnce(String showOnce) {
        this.showOnce = showOnce;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getDomainValue() {
        return domainValue;
    }

    public void setDomainValue(String domainValue) {
        this.domainValue = domainValue;
    }

    public String getMini() {
        return mini;
    }

    public void setMini(String mini) {
        this.mini = mini;
    }

    public String getAuto() {
        return auto;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in tag order, with unset ones as null, e.g. msgUrl=null for a
        // message without a link.
        return "BNSystemMessageReqArgs [msgId=" + msgId + ", msgType=" + msgType
                + ", showOnce=" + showOnce + ", beginTime=" + beginTime + ", endTime=" + endTime
                + ", contentType=" + contentType + ", msgContent=" + msgContent
                + ", msgUrl=" + msgUrl + ", domainValue=" + domainValue + ", mini=" + mini
                + ", auto=" + auto + ", eventType=" + eventType + "]";
    }
}
