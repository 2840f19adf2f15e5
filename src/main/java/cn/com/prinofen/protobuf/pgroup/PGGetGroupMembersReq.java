/*
 * Names one group whose members are requested, by group uri, together with the major and minor
 * version strings of the member list, as ProtoMember fields 1 to 3.
 * PGGetGroupMembersReqProtoBuilder writes each string only when it is non-null, so a null version
 * is absent from the encoded message.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 获取指定群的成员请求实体
 * <p>
 * Description: 获取指定群的成员请求实体
 * </p>
 */
public class PGGetGroupMembersReq extends ProtoEntity
{
    /**
     * group uri
     */
    @ProtoMember(1)
    private String groupUri;

    /**
     * 成员列表主版本号
     */
    @ProtoMember(2)
    private String membersMajorVersion;

    /**
     * 成员列表次版本号
     */
    @ProtoMember(3)
    private String membersMinorVersion;

    public String getGroupUri()
    {
        return groupUri;
    }

    public void setGroupUri(String groupUri)
    {
        this.groupUri = groupUri;
    }

    public String getMembersMajorVersion()
    {
        return membersMajorVersion;
    }

    public void setMembersMajorVersion(String membersMajorVersion)
    {
        this.membersMajorVersion = membersMajorVersion;
    }

    public String getMembersMinorVersion()
    {
        return membersMinorVersion;
    }

    public void setMembersMinorVersion(String membersMinorVersion)
    {
        this.membersMinorVersion = membersMinorVersion;
    }
}
