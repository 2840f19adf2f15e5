package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Request with fields 1 to 6 numbered in declaration order; MMSendFinishReqArgsProtoBuilder
 * encodes them.
 */
public class MMSendFinishReqArgs extends ProtoEntity
{

    @ProtoMember(1)
    private String convId;

    @ProtoMember(2)
    private int    userId;

    @ProtoMember(3)
    private int    pkgCount;

    @ProtoMember(4)
    private String contentType;

    @ProtoMember(5)
    private String callId;

    /**
     * timeLength is a short here but travels as an int32 varint. A wire value outside
     * -32768..32767 wraps when read, for example 40000 becomes -25536.
     */
    @ProtoMember(6)
    private short  timeLength;

    public String toString()
    {
        final StringBuilder builder = new StringBuilder("MMSendFinishReqArgs [convId=");
        builder.append(convId).append(", userId=").append(userId);
        builder.append(", pkgCount=").append(pkgCount);
        builder.append(", contentType=").append(contentType);
        builder.append(", callId=").append(callId);
        builder.append(", timeLength=").append(timeLength).append("]");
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
     * Method getUserId.
     * 
     * @return int
     */
    public int getUserId()
    {
        return userId;
    }

    /**
     * Method setUserId.
     * 
     * @param userId
     *            int
     */
    public void setUserId(int userId)
    {
        this.userId = userId;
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
     * Method getContentType.
     * 
     * @return String
     */
    public String getContentType()
    {
        return contentType;
    }

    /**
     * Method setContentType.
     * 
     * @param contentType
     *            String
     */
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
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
     * Method getTimeLength.
     * 
     * @return short
     */
    public short getTimeLength()
    {
        return timeLength;
    }

    /**
     * Method setTimeLength.
     * 
     * @param timeLength
     *            short
     */
    public void setTimeLength(short timeLength)
    {
        this.timeLength = timeLength;
    }
}
