/*
 * Holds the twelve values of a message carried as protobuf fields 1 to 12, numbered by
 * @ProtoMember, with plain getters and setters and an empty constructor.
 * BNReceiveOfflineV5ReqArgsProtoBuilder fills and reads these fields through the accessors using
 * the same numbers. sid and userId are int32 on the wire, require is int64, and the other nine
 * fields are strings. The numeric fields default to 0 and the strings to null. On write, the
 * builder skips a null string, and skips a zero number unless hasValue reports that field's
 * number.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNReceiveOfflineV5ReqArgs extends ProtoEntity
{

    /**
     * Each number here must match the tag the builder uses. sentdate travels as an ordinary string
     * and is not parsed as a date in this class.
     */
    @ProtoMember(1)
    private String sentdate;
    @ProtoMember(2)
    private String context;
    @ProtoMember(3)
    private int sid;
    @ProtoMember(4)
    private int userId;
    @ProtoMember(5)
    private String messageId;
    @ProtoMember(6)
    private String contentType;
    @ProtoMember(7)
    private String event;
    @ProtoMember(8)
    private String senderNickname;
    @ProtoMember(9)
    private String senderUri;
    @ProtoMember(10)
    private String al;
    /**
     * Declared as long, so the builder uses readInt64, writeInt64 and computeInt64Size for it
     * under tag 0x58.
     */
    @ProtoMember(11)
    private long require;
    @ProtoMember(12)
    private String supported;

    /**
     * The entity starts empty and is filled field by field through its setters, as parseFrom does.
     */
    public BNReceiveOfflineV5ReqArgs()
    {

    }

    @Override
    public String toString()
    {
        return "BNReceiveOfflineV5ReqArgs [sentdate=" + sentdate + ", context=" + context + ", sid=" + sid + ", userId=" + userId + ", messageId=" + messageId + ", contentType=" + contentType + ", event=" + event + ", senderNickname=" + senderNickname + ", senderUri=" + senderUri + "]";
    }

    public long getRequire()
    {
        return require;
    }

    public void setRequire(long require)
    {
        this.require = require;
    }

    public String getSupported()
    {
        return supported;
    }

    public void setSupported(String supported)
    {
        this.supported = supported;
    }

    public String getAl()
    {
        return al;
    }

    public void setAl(String al)
    {
        this.al = al;
    }

    public String getSenderUri()
    {
        return senderUri;
    }

    public void setSenderUri(String senderUri)
    {
        this.senderUri = senderUri;
    }

    public String getEvent()
    {
        return event;
    }

    public void setEvent(String event)
    {
        this.event = event;
    }

    public String getSenderNickname()
    {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname)
    {
        this.senderNickname = senderNickname;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public String getSentdate()
    {
        return sentdate;
    }

    public void setSentdate(String sentdate)
    {
        this.sentdate = sentdate;
    }

    public String getContext()
    {
        return context;
    }

    public void setContext(String context)
    {
        this.context = context;
    }

    public int getSid()
    {
        return sid;
    }

    public void setSid(int sid)
    {
        this.sid = sid;
    }

}
