/*
 * Describes one logged-in device through eight string fields, protobuf fields 1 to 8: device id,
 * kickable flag, client type, device type, capabilities, public IP, login place and login time.
 * The ProtoMember numbers must match the tags its builder uses, 10 through 66 in steps of 8. Each
 * field is sent only when it is non-null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Endpoint
 * 
 */
public class BNEndpoint extends ProtoEntity{

    /** 设备号 */
    @ProtoMember(1)
    private String deviceId;

    /** 是否可以踢出 */
    @ProtoMember(2)
    private String kickable;

    /** 客户端类型 */
    @ProtoMember(3)
    private String clientType;

    /** 设备类型 */
    @ProtoMember(4)
    private String deviceType;

    /** 设备能力 */
    @ProtoMember(5)
    private String deviceCaps;

    /** 公网IP */
    @ProtoMember(6)
    private String publicIp;

    /** 登录地点 */
    @ProtoMember(7)
    private String loginPlace;

    /** 登录时间 */
    @ProtoMember(8)
    private String loginTime;

    /**
     * Unset fields print as "null".
     */
    public String toString() {
        return "BNEndpoint [deviceId=" + deviceId + ", kickable=" + kickable
                + ", clientType=" + clientType + ", deviceType=" + deviceType
                + ", deviceCaps=" + deviceCaps + ", publicIp=" + publicIp
                + ", loginPlace=" + loginPlace + ", deviceCaps=" + deviceCaps
                + ", loginTime=" + loginTime + "]";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * kickable is held as text, not a boolean, so callers compare its string value.
     */
    public String getKickable() {
        return kickable;
    }

    public void setKickable(String kickable) {
        this.kickable = kickable;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceCaps() {
        return deviceCaps;
    }

    public void setDeviceCaps(String deviceCaps) {
        this.deviceCaps = deviceCaps;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public String getLoginPlace() {
        return loginPlace;
    }

    public void setLoginPlace(String loginPlace) {
        this.loginPlace = loginPlace;
    }

    /**
     * The login time is kept as an unparsed string.
     */
    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    
}
