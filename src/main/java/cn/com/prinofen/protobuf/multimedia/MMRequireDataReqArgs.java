/*
 * Holds the fields of a data request as protobuf members 1 to 5: the strings convId, callId and
 * contentType, and the ints pkgIdx and fromUserId. MMRequireDataReqArgsProtoBuilder maps each
 * member number to its setter on parse and writes the fields back in the same order. String
 * members are omitted when null; int members are omitted when 0 and not recorded.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMRequireDataReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private String convId;

    /**
     * Stays 0 unless set. The builder writes a 0 here only if hasValue(2) is true for the entity.
     */
    @ProtoMember(2)
    private int pkgIdx;

    @ProtoMember(3)
    private int fromUserId;

    @ProtoMember(4)
    private String callId;

    @ProtoMember(5)
    private String contentType;

    @Override
    public String toString()
    {
        return "MMRequireDataArgs [convId=" + convId + ", pkgIdx=" + pkgIdx
                + ", fromUserId=" + fromUserId + ", callId=" + callId
                + ", contentType=" + contentType + "]";
    }

    public String getConvId()
    {
        return convId;
    }

    public void setConvId(String convId)
    {
        this.convId = convId;
    }

    public int getPkgIdx()
    {
        return pkgIdx;
    }

    public void setPkgIdx(int pkgIdx)
    {
        this.pkgIdx = pkgIdx;
    }

    public int getFromUserId()
    {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId)
    {
        this.fromUserId = fromUserId;
    }

    public String getCallId()
    {
        return callId;
    }

    public void setCallId(String callId)
    {
        this.callId = callId;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

}
