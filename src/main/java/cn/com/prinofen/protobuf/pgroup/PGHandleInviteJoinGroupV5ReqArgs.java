/*
 * Request entity for answering a group invitation: the group URI, the invitee's nickname, the
 * inviter's URI and nickname, and an action string, bound to protobuf fields 1 to 5 by
 * ProtoMember. PGHandleInviteJoinGroupV5ReqArgsProtoBuilder encodes each non-null string and
 * decodes values back through these setters.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 处理邀请入群
 * 
 */
public class PGHandleInviteJoinGroupV5ReqArgs extends ProtoEntity
{
    /** 同意：1 */
    public static final String ACTION_ACCEPT = "1";
    
    /**
     * All five fields are strings and stay null when absent; the builder writes only the non-null
     * ones, so an unset field is left out rather than sent as an empty string.
     */
    @ProtoMember(1)
    private String groupUri;
    
    @ProtoMember(2)
    private String inviteeNickname;
    
    @ProtoMember(3)
    private String inviterUri;
    
    @ProtoMember(4)
    private String inviterNickname;
    
    /** 1代表同意 */
    @ProtoMember(5)
    private String action;
    
    /**
     * @return 返回 groupUri
     */
    public String getGroupUri()
    {
        return groupUri;
    }
    
    /**
     * @param 对groupUri进行赋值
     */
    public void setGroupUri(String groupUri)
    {
        this.groupUri = groupUri;
    }
    
    /**
     * @return 返回 inviteeNickname
     */
    public String getInviteeNickname()
    {
        return inviteeNickname;
    }
    
    /**
     * @param 对inviteeNickname进行赋值
     */
    public void setInviteeNickname(String inviteeNickname)
    {
        this.inviteeNickname = inviteeNickname;
    }
    
    /**
     * @return 返回 inviterUri
     */
    public String getInviterUri()
    {
        return inviterUri;
    }
    
    /**
     * @param 对inviterUri进行赋值
     */
    public void setInviterUri(String inviterUri)
    {
        this.inviterUri = inviterUri;
    }
    
    /**
     * @return 返回 inviterNickname
     */
    public String getInviterNickname()
    {
        return inviterNickname;
    }
    
    /**
     * @param 对inviterNickname进行赋值
     */
    public void setInviterNickname(String inviterNickname)
    {
        this.inviterNickname = inviterNickname;
    }
    
    /**
     * @return 返回 action
     */
    public String getAction()
    {
        // action is a String, so compare it with ACTION_ACCEPT using equals, not with == or
        // against an int 1.
        return action;
    }
    
    /**
     * @param 对action进行赋值
     */
    public void setAction(String action)
    {
        this.action = action;
    }
    
}
