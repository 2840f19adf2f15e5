/*
 * Holds the seven values of a message carried as protobuf fields 1 to 7, numbered by @ProtoMember,
 * with plain getters and setters and no other logic. BNPublicPlatformMsgV5ReqArgsProtoBuilder
 * reads and writes these fields through the accessors using the same numbers. The int fields
 * default to 0 and the String fields to null. On write, that builder skips a null string, and
 * skips a zero int unless hasValue reports that field's number.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPublicPlatformMsgV5ReqArgs extends ProtoEntity
{
    /**
     * These numbers must stay equal to the ones hard-coded in the builder's tags and write calls.
     */
    @ProtoMember(1)
    private int fromSid;
    @ProtoMember(2)
    private int fromUserId;
    @ProtoMember(3)
    private String fromUri;
    @ProtoMember(4)
    private String fromClientType;
    @ProtoMember(5)
    private String contextType;
    @ProtoMember(6)
    private String context;
    @ProtoMember(7)
    private String event;
   
    @Override
    public String toString()
    {
        return "BNPublicPlatformMsgV5ReqArgs [fromUserId=" + fromUserId + ", fromSid=" + fromSid + ", fromUserId=" + fromUserId + ", contextType=" + contextType + ", context=" + context + "]";
    }
	public String getEvent()
    {
        return event;
    }
    public void setEvent(String event)
    {
        this.event = event;
    }
	public int getFromSid()
	{
		return fromSid;
	}
	public void setFromSid(int fromSid)
	{
		this.fromSid = fromSid;
	}
	public int getFromUserId()
	{
		return fromUserId;
	}
	public void setFromUserId(int fromUserId)
	{
		this.fromUserId = fromUserId;
	}
	public String getFromUri()
	{
		return fromUri;
	}
	public void setFromUri(String fromUri)
	{
		this.fromUri = fromUri;
	}
	public String getFromClientType()
	{
		return fromClientType;
	}
	public void setFromClientType(String fromClientType)
	{
		this.fromClientType = fromClientType;
	}
	
    public String getContextType()
    {
        return contextType;
    }
    public void setContextType(String contextType)
    {
        this.contextType = contextType;
    }
    public String getContext()
    {
        return context;
    }
    public void setContext(String context)
    {
        this.context = context;
    }
}
