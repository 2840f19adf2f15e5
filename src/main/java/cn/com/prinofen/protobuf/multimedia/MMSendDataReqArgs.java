package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMSendDataReqArgs extends ProtoEntity
{

    @ProtoMember(5)
    private String callId;

    @ProtoMember(2)
    private int    pkgIdx;

    @ProtoMember(3)
    private int    pkgCount;

    @ProtoMember(4)
    private byte[] content;

    @ProtoMember(1)
    private String convId;
    
    @ProtoMember(6)
    private String contentType;
    
    @ProtoMember(7)
    private int fromUserId;
    
    public String toString()
    {
        final StringBuilder builder = new StringBuilder("MMSendDataReqArgs [convId=");
        builder.append(convId).append(", pkgIdx=").append(pkgIdx);
        builder.append(", pkgCount=").append(pkgCount);
        // Only the length of content is logged, and a null content shows as 0, so payload bytes
        // never appear in this text.
        builder.append(", content.length=").append(content == null ? 0 : content.length);
        builder.append(", callId=").append(callId);
        builder.append(", contentType=").append(contentType);
        builder.append(", fromUserId=").append(fromUserId).append("]");
        return builder.toString();
    }

    /**
     * Method getConvId.
     * 
     * @return String
     */
    public String getConvId()
    {
        return convId;
    }

    /**
     * Method setConvId.
     * 
     * @param convId
     *            String
     */
    public void setConvId(String convId)
    {
        this.convId = convId;
    }

    /**
     * Method getPkgIdx.
     * 
     * @return int
     */
    public int getPkgIdx()
    {
        return pkgIdx;
    }

    /**
     * Method setPkgIdx.
     * 
     * @param pkgIdx
     *            int
     */
    public void setPkgIdx(int pkgIdx)
    {
        this.pkgIdx = pkgIdx;
    }

    /**
     * Method getPkgCount.
     * 
     * @return int
     */
    public int getPkgCount()
    {
        return pkgCount;
    }

    /**
     * Method setPkgCount.
     * 
     * @param pkgCount
     *            int
     */
    public void setPkgCount(int pkgCount)
    {
        this.pkgCount = pkgCount;
    }

    /**
     * Method getContent.
     * 
     * @return byte[]
     */
    public byte[] getContent()
    {
        return content;
    }

    /**
     * Method setContent.
     * 
     * @param content
     *            byte[]
     */
    public void setContent(byte[] content)
    {
        this.content = content;
    }

    /**
     * Method getCallId.
     * 
     * @return String
     */
    public String getCallId()
    {
        return callId;
    }

    /**
     * Method setCallId.
     * 
     * @param callId
     *            String
     */
    public void setCallId(String callId)
    {
        this.callId = callId;
    }

	/**
	 * Method getContentType.
	 * @return String
	 */
	public String getContentType()
	{
		return contentType;
	}

	/**
	 * Method setContentType.
	 * @param contentType String
	 */
	public void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	/**
	 * Method getFromUserId.
	 * @return int
	 */
	public int getFromUserId()
	{
		return fromUserId;
	}

	/**
	 * Method setFromUserId.
	 * @param fromUserId int
	 */
	public void setFromUserId(int fromUserId)
	{
		this.fromUserId = fromUserId;
	}
}
