/*
 * Carries one group-members request: field 1 is an attributes string and field 2 is a list of
 * PGGetGroupMembersReq entries, each naming one group and its member-list versions.
 * PGGetGroupMembersGroupReqProtoBuilder reads and writes these two fields by their ProtoMember
 * numbers. The public constants are member attribute names held as plain strings.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * 
 * <p>Description: 获取指定群的成员</p>
 */
public class PGGetGroupMembersGroupReq extends ProtoEntity
{
    /**
     * Declared before attributes, but the builder orders fields on the wire by ProtoMember number,
     * so attributes (1) is written before this list (2).
     */
    @ProtoMember(2)
    private List<PGGetGroupMembersReq> groupMembers;
    public List<PGGetGroupMembersReq> getGroupMembers() {
        return groupMembers;
    }
    public void setGroupMembers(List<PGGetGroupMembersReq> groupMembers) {
        this.groupMembers = groupMembers;
    }

    @ProtoMember(1)
    private String attributes;
    public String getAttributes() {
        return attributes;
    }
    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    /**
     * 成员属性：SIPURL
     */
    public static final String MEMBER_URI = "member-uri";

    /**
     * 成员属性："成员身份"
     */
    public static final String MEMBER_IDENTITY = "member-identity";

    /**
     * 成员属性："群名片昵称"
     */
    public static final String MEMBER_IICNICKNAME = "member-iicnickname";

    /**
     * 成员属性："系统昵称"
     */
    public static final String MEMBER_NICKNAME = "member-nickname";

    /**
     * 成员属性：t6svcid
     */
    public static final String MEMBER_T6SVCID = "member-t6svcid";
}
