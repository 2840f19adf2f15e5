/*
 * Holds one group's personal settings as protobuf fields 1 to 5: a group URI, a nickname, two
 * receive-policy ints and a client data int. PGUpdatePersonalInfoReqProtoBuilder reads and writes
 * them through the getters and setters. The constants name policy values 1 to 3.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGUpdatePersonalInfoReq extends ProtoEntity {

    /** 直接接受该群消息 */
    public static final int ACCEPT_MSG = 0x01;

    /**
     * This has the same value as REJECT_SMS, so a policy of 2 matches both names.
     */
    public static final int COMPROMISE = 0x02;

    /** 拒收消息转彩信 */
    public static final int REJECT_SMS = 0x02;

    /** 完全拒收，丢弃消息 */
    public static final int REJECT_MSG = 0x03;

    @ProtoMember(1)
    private String groupUri;

    @ProtoMember(2)
    private String groupNickname;

    /**
     * The policy ints default to 0, which is none of the defined policy constants.
     */
    @ProtoMember(3)
    private int smsRecvPolicy;

    @ProtoMember(4)
    private int msgRecvPolicy;

    @ProtoMember(5)
    private int clientData;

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

}
