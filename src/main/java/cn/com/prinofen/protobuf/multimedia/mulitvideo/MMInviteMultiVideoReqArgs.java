package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Member numbers 1 to 6 match the field tags used by MMInviteMultiVideoReqArgsProtoBuilder, so
 * renumbering one breaks decoding of existing data. All fields start null, and null fields are not
 * encoded.
 */
public class MMInviteMultiVideoReqArgs extends ProtoEntity
{

	//会话id
	@ProtoMember(1)
	private String	sessionId;
	//视频发起者
	@ProtoMember(2)
	private String	invitor;
	//视频会议类型
	@ProtoMember(3)
	private String	mvType;
	//呼叫id
	@ProtoMember(4)
	private String	inviteCallId;
	//CSEQ标识
	@ProtoMember(5)
	private String	inviteCseq;
	//会议组
	@ProtoMember(6)
	private String	group;

	/**
	 * 获取会议组
	 * 
	 * @return group 会议组
	 */
	public String getGroup()
	{
		return group;
	}

	/**
	 * 设置会议组
	 * 
	 * @param 会议组
	 */
	public void setGroup(String group)
	{
		this.group = group;
	}

	/**
	 * 获取会话id
	 * 
	 * @return sessionId 会话id
	 */
	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * 设置会话id
	 * 
	 * @param 会话id
	 */
	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	/**
	 * 获取视频发起者
	 * 
	 * @return invitor 视频发起者
	 */
	public String getInvitor()
	{
		return invitor;
	}

	/**
	 * 设置视频发起者
	 * 
	 * @param 视频发起者
	 */
	public void setInvitor(String invitor)
	{
		this.invitor = invitor;
	}

	/**
	 * 获取视频会议类型
	 * 
	 * @return mvType 视频会议类型
	 */
	public String getMvType()
	{
		return mvType;
	}

	/**
	 * 设置视频会议类型
	 * 
	 * @param 视频会议类型
	 */
	public void setMvType(String mvType)
	{
		this.mvType = mvType;
	}

	/**
	 * 获取呼叫ID
	 * 
	 * @return inviteCallId 呼叫ID
	 */
	public String getInviteCallId()
	{
		return inviteCallId;
	}

	/**
	 * 设置呼叫ID
	 * 
	 * @param 呼叫ID
	 */
	public void setInviteCallId(String inviteCallId)
	{
		this.inviteCallId = inviteCallId;
	}

	/**
	 * 获取CSEQ标识
	 * 
	 * @return inviteCseq CSEQ标识
	 */
	public String getInviteCseq()
	{
		return inviteCseq;
	}

	/**
	 * 设置CSEQ标识
	 * 
	 * @param CSEQ标识
	 */
	public void setInviteCseq(String inviteCseq)
	{
		this.inviteCseq = inviteCseq;
	}
}
