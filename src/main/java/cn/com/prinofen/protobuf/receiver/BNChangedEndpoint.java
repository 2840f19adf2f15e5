package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 用户复杂对象实体
 */
public class BNChangedEndpoint extends ProtoEntity {
    /**
     * Field numbers must match the tags in BNChangedEndpointProtoBuilder. Field N is read under
     * tag N * 8 + 2, so field 9 uses tag 74.
     */
    @ProtoMember(1)
    private String action;

    /**
     * A string, not a boolean. IS_SELF_TRUE and IS_SELF_FALSE hold its two named values.
     */
    @ProtoMember(2)
    private String isSelf;// 是否自身设备
    /**
     * A field left null is omitted when serialized, but an empty string is still written.
     */
    @ProtoMember(3)
    private String deviceId;
    @ProtoMember(4)
    private String deviceType;// 设备类型
    @ProtoMember(5)
    private String deviceCaps;// 设备能力
    @ProtoMember(6)
    private String clientType;// 程序类型

    @ProtoMember(7)
    private String publicIp;// 外网ip

    @ProtoMember(8)
    private String loginPlace;// 登录地点

    /**
     * Also a string; this class applies no time format.
     */
    @ProtoMember(9)
    private String loginTime;// 登录时间
    
    
    /**
     * Named values for the action field. Nothing here checks that action holds one of them.
     */
    public final static String ACTION_LOGIN_IN = "register"; // 注册
    public final static String ACTION_LOGIN_OUT = "unregister"; // 反注册
    public final static String IS_SELF_TRUE = "true"; // 自身设备
    public final static String IS_SELF_FALSE = "false"; // 非自身设备
    
    
    
    
    

    /**
     * Prints every field, with null ones shown as "null".
     */
    @Override
    public String toString() {
        return "BNEndpoint [action=" + action + " deviceId=" + deviceId + ", isSelf=" + isSelf + ", clientType=" + clientType + "deviceType=" + deviceType + ", deviceCaps=" + deviceCaps
                + ", publicIp=" + publicIp + ", loginPlace=" + loginPlace + ", deviceCaps=" + deviceCaps + ", loginTime=" + loginTime + "]";
    }

    /**
     * @return the action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action the action to set
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return the isSelf
     */
    public String getIsSelf() {
        return isSelf;
    }

    /**
     * @param isSelf the isSelf to set
     */
    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return the deviceCaps
     */
    public String getDeviceCaps() {
        return deviceCaps;
    }

    /**
     * @param deviceCaps the deviceCaps to set
     */
    public void setDeviceCaps(String deviceCaps) {
        this.deviceCaps = deviceCaps;
    }

    /**
     * @return the clientType
     */
    public String getClientType() {
        return clientType;
    }

    /**
     * @param clientType the clientType to set
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * @return the publicIp
     */
    public String getPublicIp() {
        return publicIp;
    }

    /**
     * @param publicIp the publicIp to set
     */
    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    /**
     * @return the loginPlace
     */
    public String getLoginPlace() {
        return loginPlace;
    }

    /**
     * @param loginPlace the loginPlace to set
     */
    public void setLoginPlace(String loginPlace) {
        this.loginPlace = loginPlace;
    }

    /**
     * @return the loginTime
     */
    public String getLoginTime() {
        return loginTime;
    }

    /**
     * @param loginTime the loginTime to set
     */
    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

}
