/*
 * Carries two optional strings, response as protobuf field 1 and epid as field 2, with getters,
 * setters and a toString that prints response before epid; Reg3V5ReqArgsProtoBuilder reads and
 * writes them.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg3V5ReqArgs extends ProtoEntity
{
    @Override
    public String toString()
    {
        return "Reg3V5ReqArgs [response=" + this.response + ", epid=" + this.epid + "]";
    }

    @ProtoMember(2)
    private String epid;

    public String getEpid()
    {
        return epid;
    }

    public void setEpid(String epid)
    {
        this.epid = epid;
    }

    @ProtoMember(1)
    private String response;

    public String getResponse()
    {
        return response;
    }

    public void setResponse(String response)
    {
        this.response = response;
    }    
}
