/*
 * Carries one string, convId, as protobuf field 1. MMFinishDownloadReqArgsProtoBuilder reads and
 * writes it, and toString prints null while it is unset.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMFinishDownloadReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private String convId;

    @Override
    public String toString()
    {
        return "MMFinishDownloadReqArgs [convId=" + convId + "]";
    }

    public String getConvId()
    {
        return convId;
    }

    public void setConvId(String convId)
    {
        this.convId = convId;
    }

}
