/*
 * Holds a long mobileno mapped to protobuf field 1 and a String randomKa mapped to field 2,
 * exposed through plain getters and setters; RequestSMSVerifyCodeReqArgsProtoBuilder reads and
 * writes both.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class RequestSMSVerifyCodeReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private long mobileno;
    
    @ProtoMember(2)
    private String randomKa;

    public long getMobileno()
    {
        return mobileno;
    }

    public void setMobileno(long mobileno)
    {
        this.mobileno = mobileno;
    }

    public String getRandomKa()
    {
        return randomKa;
    }

    public void setRandomKa(String randomKa)
    {
        this.randomKa = randomKa;
    }

    
    
}
