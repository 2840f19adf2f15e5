/*
 * Holds one personal-settings entry of a get-personal-info request: an int status code, a group
 * URI, two nickname strings, two int receive policies and a client data string. The field numbers
 * 1 to 7 in the ProtoMember annotations are the numbers its builder puts into the wire tags.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNAsynPGGetPersonalInfoV5PersonalProperty extends ProtoEntity
{
    /**
     * Int fields default to 0. The builder writes them when they are nonzero or when hasValue
     * reports their field number.
     */
    @ProtoMember(1)
    private int statusCode;
    /**
     * String fields default to null, which the builder treats as absent and leaves off the wire.
     */
    @ProtoMember(2)
    private String groupUri;
    @ProtoMember(3)
    private String groupNickname;
    @ProtoMember(4)
    private String iicNickname;
    /**
     * Field 5 is encoded under wire tag 40, which is (5 << 3) | 0, a varint.
     */
    @ProtoMember(5)
    private int smsRecvPolicy;
    @ProtoMember(6)
    private int msgRecvPolicy;
    @ProtoMember(7)
    private String clientData;

    public static final int RECEIVE_SMS_MESSAGE = 2;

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

    public String getIicNickname()
    {
        return this.iicNickname;
    }

    public void setIicNickname(String value)
    {
        this.iicNickname = value;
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
