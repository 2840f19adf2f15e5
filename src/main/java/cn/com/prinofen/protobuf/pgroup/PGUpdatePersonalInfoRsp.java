/*
 * Carries the same five personal-settings fields as the request, as protobuf fields 1 to 5, plus a
 * status code as field 6. PGUpdatePersonalInfoRspProtoBuilder reads and writes every field through
 * the getters and setters. toString lists all six values for logging or debugging.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGUpdatePersonalInfoRsp extends ProtoEntity {

    @ProtoMember(1)
    private String groupUri;

    @ProtoMember(2)
    private String groupNickname;

    @ProtoMember(3)
    private int smsRecvPolicy;

    @ProtoMember(4)
    private int msgRecvPolicy;

    @ProtoMember(5)
    private int clientData;

    /**
     * Field 6 is a varint. When it is never set, it reads as 0.
     */
    @ProtoMember(6)
    private int statusCode;

    /**
     * Unset string fields print as "null" and unset ints print as 0.
     */
    public String toString() {
        return "PGUpdatePersonalInfoRsp [groupUri=" + groupUri + ", groupNickname=" + groupNickname
                + ", smsRecvPolicy=" + smsRecvPolicy + ", msgRecvPolicy=" + msgRecvPolicy + ", clientData="
                + clientData + ", statusCode=" + statusCode + "]";
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public int getSmsRecvPolicy() {
        return smsRecvPolicy;
    }

    public void setSmsRecvPolicy(int smsRecvPolicy) {
        this.smsRecvPolicy = smsRecvPolicy;
    }

    public int getMsgRecvPolicy() {
        return msgRecvPolicy;
    }

    public void setMsgRecvPolicy(int msgRecvPolicy) {
        this.msgRecvPolicy = msgRecvPolicy;
    }

    public int getClientData() {
        return clientData;
    }

    public void setClientData(int clientData) {
        this.clientData = clientData;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
