/*
 * Holds one personal-settings entry of an update-personal-info request. Unlike the get entry it
 * has no iicNickname field, so the receive policies and client data take field numbers 4, 5 and 6
 * instead of 5, 6 and 7.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNAsynPGUpdatePersonalInfoV5PersonalProperty extends ProtoEntity
{
    /**
     * Ints default to 0 and are written when nonzero or when hasValue reports their field number;
     * strings default to null and are then omitted.
     */
    @ProtoMember(1)
    private int statusCode;
    @ProtoMember(2)
    private String groupUri;
    @ProtoMember(3)
    private String groupNickname;
    /**
     * Field 4 travels under wire tag 32, which is (4 << 3) | 0, a varint.
     */
    @ProtoMember(4)
    private int smsRecvPolicy;
    @ProtoMember(5)
    private int msgRecvPolicy;
    @ProtoMember(6)
    private String clientData;

    public int getStatusCode()
    {
        return this.statusCode;
    }

    public void setStatusCode(int value)
    {
        this.statusCode = value;
    }

    public String getGroupUri()
    {
        return this.groupUri;
    }

    public void setGroupUri(String value)
    {
        this.groupUri = value;
    }

    public String getGroupNickname()
    {
        return this.groupNickname;
    }

    public void setGroupNickname(String value)
    {
        this.groupNickname = value;
    }

    public int getSmsRecvPolicy()
    {
        return this.smsRecvPolicy;
    }

    public void setSmsRecvPolicy(int value)
    {
        this.smsRecvPolicy = value;
    }

    public int getMsgRecvPolicy()
    {
        return this.msgRecvPolicy;
    }

    public void setMsgRecvPolicy(int value)
    {
        this.msgRecvPolicy = value;
    }

    public String getClientData()
    {
        return clientData;
    }

    public void setClientData(String clientData)
    {
        this.clientData = clientData;
    }

}
