/*
 * Response to an invitation-handling request: a numeric status code, the group URI and the action
 * on protobuf fields 1 to 3. It also defines named status codes 409, 434 and 437 to 442 for
 * comparison with statusCode. PGHandleInviteJoinGroupV5RspArgsProtoBuilder handles the encoding.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 处理邀请入群 响应
 */
public class PGHandleInviteJoinGroupV5RspArgs extends ProtoEntity
{
    /** 成员超过群限制 */
    public static final int SC_GROUP_MEMBER_RREACH_LIMIT = 409;
    /** 您已经是群成员 */
    public static final int SC_ALREADY_GROUPMEMBER = 434;
    /** 被邀请者加入的群数量已达上限 */
    public static final int SC_INVITEE_GROUP_COUNT_REACH_LIMIT = 437;
    /** 被邀请者已经被邀请过 */
    public static final int SC_INVITEE_ALREADY_INVITED = 438;
    /** 对方暂未开通飞信业务 */
    public static final int SC_INVITEE_NOT_OEPN_PRINOFEN_SERVICE = 439;
    /** 被邀请者不是邀请者的好友 */
    public static final int SC_INVITEE_NOT_INVITER_FRIEND = 440;
    /** 群主已拒绝 */
    public static final int SC_ALREADY_REFUSED_BYADMIN = 441;
    /** 群邀请或申请入群频率超限 */
    public static final int SC_INVITED_FREQUENCE_REACH_LIMIT = 442;
    
    /**
     * A primitive int that defaults to 0; the builder leaves 0 out on write unless hasValue(1)
     * reports field 1 as set, so a 0 status may not appear on the wire.
     */
    @ProtoMember(1)
    private int statusCode;
    
    @ProtoMember(2)
    private String groupUri;
    
    @ProtoMember(3)
    private String action;
    
    /**
     * @return 返回 statusCode
     */
    public int getStatusCode()
    {
        return statusCode;
    }
    
    /**
     * @param 对statusCode进行赋值
     */
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }
    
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
     * @return 返回 action
     */
    public String getAction()
    {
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
