package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 用户退群实体类
 */
public class BNDGExitGroupReqArgs extends ProtoEntity {
    /**
     * All five fields are strings. Their numbers must match the tags in
     * BNDGExitGroupReqArgsProtoBuilder, which run from 10 to 42 in steps of 8.
     */
    @ProtoMember(1)
    private String groupUri; // 群uri
    /**
     * A field left null is not serialized, and parsed input without the field leaves it null.
     */
    @ProtoMember(2)
    private String groupExitMemberUri; // 退群成员的uri
    /**
     * A string id, kept separate from the member's uri in field 2.
     */
    @ProtoMember(3)
    private String groupExitMemberId; // 群退群人的id
    @ProtoMember(4)
    private String groupExitMemberNickname; // 群退群人的昵称
    /**
     * Field 5, though its accessors come after toString.
     */
    @ProtoMember(5)
    private String groupMemberMajorVersion; // 讨论组成员信息版本

    /**
     * @return the groupUri
     */
    public String getGroupUri() {
        return groupUri;
    }

    /**
     * @param groupUri the groupUri to set
     */
    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    /**
     * @return the groupExitMemberUri
     */
    public String getGroupExitMemberUri() {
        return groupExitMemberUri;
    }

    /**
     * @param groupExitMemberUri the groupExitMemberUri to set
     */
    public void setGroupExitMemberUri(String groupExitMemberUri) {
        this.groupExitMemberUri = groupExitMemberUri;
    }

    /**
     * @return the groupExitMemberId
     */
    public String getGroupExitMemberId() {
        return groupExitMemberId;
    }

    /**
     * @param groupExitMemberId the groupExitMemberId to set
     */
    public void setGroupExitMemberId(String groupExitMemberId) {
        this.groupExitMemberId = groupExitMemberId;
    }

    /**
     * @return the groupExitMemberNickname
     */
    public String getGroupExitMemberNickname() {
        return groupExitMemberNickname;
    }

    /**
     * @param groupExitMemberNickname the groupExitMemberNickname to set
     */
    public void setGroupExitMemberNickname(String groupExitMemberNickname) {
        this.groupExitMemberNickname = groupExitMemberNickname;
    }

    /**
     * Prints all five fields, with null ones shown as "null".
     */
    @Override
    public String toString() {
        return "BNDGExitGroup [groupUri=" + groupUri + ", groupExitMemberUri="
                + groupExitMemberUri + ", groupExitMemberId="
                + groupExitMemberId + ", groupExitMemberNickname="
                + groupExitMemberNickname + ", groupMemberMajorVersion="
                + groupMemberMajorVersion + "]";
    }

    /**
     * @return the groupMemberMajorVersion
     */
    public String getGroupMemberMajorVersion() {
        return groupMemberMajorVersion;
    }

    /**
     * @param groupMemberMajorVersion the groupMemberMajorVersion to set
     */
    public void setGroupMemberMajorVersion(String groupMemberMajorVersion) {
        this.groupMemberMajorVersion = groupMemberMajorVersion;
    }
}
