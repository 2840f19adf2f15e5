/*
 * Carries one string field, protobuf field 1, holding an event type, and defines the string values
 * that field is compared against. BNRegistrationReqArgsProtoBuilder reads and writes the field
 * through its getter and setter. The static isKicked check returns true only for "deregistered",
 * "other-device-kicked" and "other".
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNRegistrationReqArgs extends ProtoEntity {
	
	/**
	 * binding successful
	 * 绑定成功
	 */
	public static final String EVENT_TYPE_BINDING_SUCCESS= "binding-success";
	/**
	 * disconnect 
	 * 断开连接
	 */
	public static final String EVENT_TYPE_DISCONNECTED = "disconnect";
	/**
	 *  email changed
	 *  邮箱地址被修改
	 */
	public static final String EVENT_TYPE_EMAIL_CHANGED= "email-changed";
	/**
	 *  login times over the limit
	 */
	public static final String EVENT_TYPE_LOGIN_TIMES_LIMIT = "login-times-limit";
	/**
	 *  other reasons
	 *  其它原因
	 */
	public static final String EVENT_TYPE_OTHER= "other";
	/**
	 *  other device has kicked out 
	 *  被其它客户端异地登录
	 */
	public static final String EVENT_TYPE_OTHER_DEVICE_KICKED= "other-device-kicked";
	/**
	 *  password changed
	 *  登录密码被修改
	 */
	public static final String EVENT_TYPE_PASSWORD_CHANGED = "password-changed";
	/**
	 *  server maintains
	 *  服务器维护暂停服务
	 */
	public static final String EVENT_TYPE_SERVER_MAINTAINS= "server-maintains";
	/**
	 *  sid changed
     */
	public static final String EVENT_TYPE_SID_CHANGED= "sid-changed";
	/**
	 *  unbinding successful
	 *  解除绑定
	 */
	public static final String EVENT_TYPE_UNBINDING_SUCCESS= "unbinding-success";
	/**
	 *  unsubscribed
	 *  取消关注成功
	 */
	public static final String EVENT_TYPE_UNSUBSCRIBED= "unsubscribed";
	/**
	 *  deregistered
	 *  注销成功
	 */
	public static final String EVENT_TYPE_DEREGISTERED= "deregistered";
	
	/**
	 * Stays null until set. When null, the builder neither writes it nor counts it in the size.
	 */
	@ProtoMember(1)
    private String eventTypeValue;

    public String getEventTypeValue()
    {
        return eventTypeValue;
    }

    public void setEventTypeValue(String eventTypeValue)
    {
        this.eventTypeValue = eventTypeValue;
    }
    
	/**
	 * Compares against three of the constants above. Null or any other value, such as
	 * "sid-changed" or "disconnect", gives false, because each constant's equals returns false for
	 * null.
	 */
	public static boolean isKicked(String eventValue)
	{
		return EVENT_TYPE_DEREGISTERED.equals(eventValue) || EVENT_TYPE_OTHER_DEVICE_KICKED.equals(eventValue) || EVENT_TYPE_OTHER.equals(eventValue);
	}
    
	@Override
	public String toString() {
		return "BNRegistrationReqArgs [eventTypeValue=" + eventTypeValue + "]";
	}

}
