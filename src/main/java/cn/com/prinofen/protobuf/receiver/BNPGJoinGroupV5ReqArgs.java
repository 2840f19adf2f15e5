/*
 * Holds the seven fields of a join-group request as a ProtoEntity. Each field is bound by
 * @ProtoMember to the protobuf field number that BNPGJoinGroupV5ReqArgsProtoBuilder reads and
 * writes. String fields left null are left out on write. The two int fields default to 0, and the
 * builder writes them only when they are non-zero or when hasValue reports the field number as
 * set.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 入群申请请求参数
 *
 */
public class BNPGJoinGroupV5ReqArgs extends ProtoEntity {
    /**
     * 群名片u域
     */
    @ProtoMember(1)
    private String groupUri;
    /**
     * 群名片名称
     */
    @ProtoMember(2)
    private String groupName;
    /**
     * 群成员vcard的u域
     */
    @ProtoMember(3)
    private String groupMemberUri;
    /**
     * 群成员昵称
     */
    @ProtoMember(4)
    private String groupMemberNickname;
    /**
     * 群成员fetion号
     */
    @ProtoMember(5)
    private int groupMemberUserid;
    /**
     * 群成员列表的大版本号
     */
    @ProtoMember(6)
    private String groupMemberListMajorVersion;
    /**
     * 群身份
     */
    @ProtoMember(7)
    private int groupIdentity;

    /**
     * Returns null until the field is set or parsed, and the builder then leaves field 1 out of
     * the output; an empty string is still written.
     */
    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupMemberUri() {
        return groupMemberUri;
    }

    public void setGroupMemberUri(String groupMemberUri) {
        this.groupMemberUri = groupMemberUri;
    }

    public String getGroupMemberNickname() {
        return groupMemberNickname;
    }

    public void setGroupMemberNickname(String groupMemberNickname) {
        this.groupMemberNickname = groupMemberNickname;
    }

    /**
     * Reads 0 both when the field was never set and when a 0 was parsed; the builder tells the two
     * apart with hasValue(5), not with this value.
     */
    public int getGroupMemberUserid() {
        return groupMemberUserid;
    }

    public void setGroupMemberUserid(int groupMemberUserid) {
        this.groupMemberUserid = groupMemberUserid;
    }

    public String getGroupMemberListMajorVersion() {
        return groupMemberListMajorVersion;
    }

    public void setGroupMemberListMajorVersion(String groupMemberListMajorVersion) {
        this.groupMemberListMajorVersion = groupMemberListMajorVersion;
    }

    /**
     * The same zero rule applies here, through hasValue(7).
     */
    public int getGroupIdentity() {
        return groupIdentity;
    }

    public void setGroupIdentity(int groupIdentity) {
        this.groupIdentity = groupIdentity;
    }
}
