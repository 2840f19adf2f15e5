/*
 * Holds one group's answer to a get-members request: a status code, a uri, the member list's major
 * and minor version strings, and a list of PGGetGroupMembersRsp member entries under ProtoMember
 * numbers 1 to 5. PGGetGroupMembersGroupRspProtoBuilder maps these numbers to wire tags. The
 * getters and setters only pass values through.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * 
 * <p>Description: 获取指定群的成员</p>
 */
public class PGGetGroupMembersGroupRsp extends ProtoEntity
{
    /**
     * A primitive int defaults to 0, so the value alone cannot show whether the status was set to
     * 0 or never set; the builder also checks hasValue(1).
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String uri;
    
    @ProtoMember(3)
    private String memberListMajorVersion;
    
    @ProtoMember(4)
    private String memberListMinorVersion;
    
    @ProtoMember(5)
    private List<PGGetGroupMembersRsp> members;

    public String getMemberListMinorVersion()
    {
    	return memberListMinorVersion;
    }

    public void setMemberListMinorVersion(String memberListMinorVersion)
    {
    	this.memberListMinorVersion = memberListMinorVersion;
    }

    public List<PGGetGroupMembersRsp> getMembers()
    {
        return members;
    }

    public void setMembers(List<PGGetGroupMembersRsp> members)
    {
        this.members = members;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public String getMemberListMajorVersion()
    {
    	return memberListMajorVersion;
    }

    public void setMemberListMajorVersion(String memberListMajorVersion)
    {
    	this.memberListMajorVersion = memberListMajorVersion;
    }

}
