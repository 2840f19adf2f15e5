package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Member numbers 1 to 5 identify the fields on the wire. userId is a primitive int, so it reads 0
 * when never set and cannot show absence the way the null strings can.
 */
public class MMOPMultiVideoReq extends ProtoEntity
{

	//会话ID*
	@ProtoMember(1)
	private String	sessionId;
	//操作类型*
	@ProtoMember(2)
	private String	opType;
	//媒体流操作类型
	@ProtoMember(3)
	private String	streamOPType;
	//视频流类型
	@ProtoMember(4)
	private String	streamType;
	//用户Id
	@ProtoMember(5)
	private int		userId;

	/**
	 * 获取会话ID*
	 * 
	 * @return sessionId 会话ID*
	 */
	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * 设置会话ID*
	 * 
	 * @param 会话ID*
	 */
	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	/**
	 * 获取操作类型*
	 * 
	 * @return opType 操作类型*
	 */
	public String getOpType()
	{
		return opType;
	}

	/**
	 * 设置操作类型*
	 * 
	 * @param 操作类型*
	 */
	public void setOpType(String opType)
	{
		this.opType = opType;
	}

	/**
	 * 获取媒体流操作类型
	 * 
	 * @return streamOPType 媒体流操作类型
	 */
	public String getStreamOPType()
	{
		return streamOPType;
	}

	/**
	 * 设置媒体流操作类型
	 * 
	 * @param 媒体流操作类型
	 */
	public void setStreamOPType(String streamOPType)
	{
		this.streamOPType = streamOPType;
	}

	/**
	 * 获取视频流类型
	 * 
	 * @return streamType 视频流类型
	 */
	public String getStreamType()
	{
		return streamType;
	}

	/**
	 * 设置视频流类型
	 * 
	 * @param 视频流类型
	 */
	public void setStreamType(String streamType)
	{
		this.streamType = streamType;
	}

	/**
	 * 获取用户Id
	 * 
	 * @return userId 用户Id
	 */
	public int getUserId()
	{
		return userId;
	}

	/**
	 * 设置用户Id
	 * 
	 * @param 用户Id
	 */
	public void setUserId(int userId)
	{
		this.userId = userId;
	}
}
