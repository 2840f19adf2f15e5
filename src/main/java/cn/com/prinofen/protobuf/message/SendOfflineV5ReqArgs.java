/*
 * Holds the arguments of an offline message send: target user id, content, content type, optional
 * image details, message id, event name, contact type, sender nickname and source, each tagged
 * with a protobuf field number from 1 to 9. The public constants give values for the content type
 * and event fields. SendOfflineV5ReqArgsProtoBuilder reads and writes these fields by those
 * numbers, so a ProtoMember number must stay in step with the matching case there.
 */
package cn.com.prinofen.protobuf.message;

import cn.com.prinofen.protobuf.multimedia.MMSendImageNotifArgs;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

//离线消息请求参数
/**
 * The Class SendOfflineV5ReqArgs.
 */
public class SendOfflineV5ReqArgs extends ProtoEntity 
{
    
    /** The Constant CONOTENT_TYPE_PLAIN. */
    //文本消息类型，字符串类型
    public final static String CONOTENT_TYPE_PLAIN = "text/plain";
	
	//文本消息类型，HTML文本片段类型
    /** The Constant CONOTENT_TYPE_HTML_FRAGMENT. */
    public final static String CONOTENT_TYPE_HTML_FRAGMENT = "text/html-fragment";
	
	//消息类型，对象类型（图片消息）
    /** The Constant CONOTENT_TYPE_OBJECT. */
    public final static String CONOTENT_TYPE_OBJECT = "text/object";
	
	//消息标记，普通消息
    /** The Constant CAT_MSG. */
    public final static String CAT_MSG = "CatMsg";

    /**
     * Wire order follows the ProtoMember numbers, not declaration order: the builder writes fields
     * 1 to 9 in turn, so source (9) comes last on the wire even though it is declared first here.
     */
    @ProtoMember(9)
	private String source;
    @ProtoMember(8)
	private String senderNickname;
    
	/**
	 * As an int, userId defaults to 0, and the builder writes a 0 only when hasValue(1) reports
	 * the field.
	 */
	@ProtoMember(1)
	private int userId;
    
	//消息内容
	@ProtoMember(2)
	private String content;
	
	//消息的类型
	@ProtoMember(3)
	private String ContentType;
	
	//图片信息
	@ProtoMember(4)
	private MMSendImageNotifArgs imageInfo;

    /** The message id. */
	@ProtoMember(5)
	private String messageId;
	
	//事件名
	@ProtoMember(6)
	private String event = CAT_MSG;

    /** The Constant FORCE_OFFLINE_MSG. */
    public static final String FORCE_OFFLINE_MSG = "ForceOfflineMsg";
	
	//联系人类别
    @ProtoMember(7)
	private String contactType;
	
	
	/**
	 * Prints every field, including imageInfo through its own toString, and prints null for each
	 * unset field.
	 */
	@Override
	public String toString() {
		return "SendOfflineV5ReqArgs [userId=" + userId + ", content="
				+ content + ", ContentType=" + ContentType + ", imageInfo="
				+ imageInfo + ", messageId=" + messageId + ", event=" + event
				+ ", contactType=" + contactType + ", senderNickname="
				+ senderNickname + ", source=" + source + "]";
	}
	/**
	 * @return the senderNickname
	 */
	public String getSenderNickname()
	{
		return senderNickname;
	}
	/**
	 * @param senderNickname the senderNickname to set
	 */
	public void setSenderNickname(String senderNickname)
	{
		this.senderNickname = senderNickname;
	}
	public String getSource()
	{
		return source;
	}
	public void setSource(String source)
	{
		this.source = source;
	}
	public String getContactType() {
		return contactType;
	}
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}
	public String getEvent() {
		return event;
	}
	/**
	 * A null event is left off the wire; if setEvent is never called, the initial CAT_MSG value is
	 * written as field 6.
	 */
	public void setEvent(String event) {
		this.event = event;
	}
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
	public MMSendImageNotifArgs getImageInfo() {
		return imageInfo;
	}
	/**
	 * The builder takes imageInfo when it is constructed, so an image set after the builder is
	 * made is not written by that builder.
	 */
	public void setImageInfo(MMSendImageNotifArgs imageInfo) {
		this.imageInfo = imageInfo;
	}
	public String getContentType() {
		return ContentType;
	}
	public void setContentType(String contentType) {
		// Assigns the field named ContentType; the parameter differs only in case, so no this
		// qualifier is needed.
		ContentType = contentType;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
}
