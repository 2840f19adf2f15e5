/*
 * Request entity of command 10103, with nine string fields under tags 1 to 9, each having a plain
 * getter and setter. ProtocolInferface.wrapper serializes it into the body of a client frame.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GetNavInfoV5ReqArgs extends ProtoEntity {

    /**
     * Tags run 1 to 9 in declaration order here, but only the tag numbers matter to the encoding;
     * a new field needs an unused number.
     */
    @ProtoMember(1)
    private String sid;

    @ProtoMember(2)
    private String mobileNo;

    @ProtoMember(3)
    private String email;

    /**
     * Separate from the client type string in the frame header; nothing in this class links the
     * two.
     */
    @ProtoMember(4)
    private String clientType;

    @ProtoMember(5)
    private String platform;

    /**
     * Also distinct from the header's client version string and its protocol version byte.
     */
    @ProtoMember(6)
    private String version;

    @ProtoMember(7)
    private String tag;

    /**
     * cfgVersion and serviceVersion (tags 8 and 9) are plain strings, and no format is checked
     * here.
     */
    @ProtoMember(8)
    private String cfgVersion;

    @ProtoMember(9)
    private String serviceVersion;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCfgVersion() {
        return cfgVersion;
    }

    public void setCfgVersion(String cfgVersion) {
        this.cfgVersion = cfgVersion;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    /**
     * Lists all nine fields in tag order, printing unset ones as null.
     */
    @Override
    public String toString() {
        return "GetNavInfoV5ReqArgs [sid=" + sid + ", mobileNo=" + mobileNo + ", email=" + email
                + ", clientType=" + clientType + ", platform=" + platform + ", version=" + version
                + ", tag=" + tag + ", cfgVersion=" + cfgVersion
                + ", serviceVersion=" + serviceVersion + "]";
    }
}
