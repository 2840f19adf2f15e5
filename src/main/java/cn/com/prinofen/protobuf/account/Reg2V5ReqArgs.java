/*
 * Holds the arguments of a registration request as a protobuf entity: twenty-one fields, each
 * tagged with a @ProtoMember number, plus public constants for capability bits, extended
 * capability bits, event bits, isolate-online text and status values. Reg2V5ReqArgsProtoBuilder
 * reads and writes these fields through the getters and setters, using the same numbers. The
 * static formatParam helper joins values with ';' and touches no instance state. Besides
 * formatParam and toString, the class has no behaviour beyond getters and setters.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg2V5ReqArgs extends ProtoEntity {
    @ProtoMember(1)
    private String oem;
    @ProtoMember(2)
    private String response;
    @ProtoMember(3)
    private String caps;
    @ProtoMember(4)
    private String events;
    @ProtoMember(5)
    private String userVer;
    @ProtoMember(6)
    private String userParam;
    /**
     * Primitive, so an unset status reads as 0; the builder writes 0 on the wire only when
     * hasValue(7) is true, and the same rule holds for apn, regType and mobileno.
     */
    @ProtoMember(7)
    private int status;
    /*client ip*/
    @ProtoMember(8)
    private String clientIpAddr;
    @ProtoMember(9)
    private String platform;
    @ProtoMember(10)
    private String version;
    @ProtoMember(11)
    private String credentialDomains;

    //access point name
    @ProtoMember(12)
    private int apn;
    @ProtoMember(13)
    private String statistics;
    @ProtoMember(14)
    private String isolateOnline;
    @ProtoMember(15)
    private String contactListVersion;
    @ProtoMember(16)
    private String capsex;
    @ProtoMember(17)
    private String machineCode;
    /**
     * Nested message, encoded as field 18 through CertificationReqArgsProtoBuilder; when it is
     * null the field is left out.
     */
    @ProtoMember(18)
    private CertificationReqArgs certification;
    @ProtoMember(19)
    private int regType;
    @ProtoMember(20)
    private String smsPwd;
    /**
     * Held as a long and written as int64, so values beyond the int range survive a round trip.
     */
    @ProtoMember(21)
    private long mobileno;

    /**
     * The TRUE constant is the text "0" and FALSE is "1"; both are strings, matching the String
     * type of isolateOnline.
     */
    public final static String ISOLATE_ONLINE_TRUE = "0";
    public final static String ISOLATE_ONLINE_FALSE = "1";

    /*demand of client, use ; to split*/
    public final static String USER_PARAM_ALL = "v4default";

    /* -------------------------------CAPS-------------------------------*/

    /*native im, simple im function*/
    public final static int CAP_SIMPLE_IM = 0x00000001;
    /**
     * Every CAP_ value is a single distinct bit, so flags combine with | and are tested with &;
     * CAP_NONE has no bits set. Some are declared out of numeric order, e.g. 0x08 comes before
     * 0x04.
     */
    public final static int CAP_NONE = 0x00000000;

    /*session im, complex im function*/
    public final static int CAP_IM_SESSION = 0x00000002;

    public final static int CAP_POC = 0x00000008;

    public final static int CAP_TEMP_GROUP = 0x00000004;

    public final static int CAP_PERSONAL_GROUP = 0x00000010;

    public final static int CAP_XENO_IM = 0x00000020;

    public final static int CAP_SMS_TO_PRINOFEN = 0x00000080;

    public final static int CAP_DIRECT_SMS = 0x00000040;
    public final static int CAP_IM_RELAY = 0x00000100;
    /*real time message*/
    public final static int CAP_RTM = 0x00000200;
    public static final int CAP_MULTI_CLIENT = 0x00000400;
    /*allow connect with robot*/
    public static final int CAP_ROBOT_AGENT = 0x00000800;
    public final static int CAP_SMS_TO_PRINOFEN_V2 = 0x00001000;
    public static final int CAP_NOT_ACCEPT_MESSAGE = 0x00002000;
    public static final int CAP_NOT_ACCEPT_CONTACTS = 0x00004000;
    public static final int CAP_CC_FROM_SMS = 0x00008000;
    public static final int CAP_OFFLINE_FILE = 0x00010000;
    public static final int CAP_SEF_MO = 0x00020000;
    public static final int CAP_SMS_GROUP_MSG = 0x00040000;
    public static final int CAP_OFFLINE_MSG_PIC = 0x00080000;
    public static final int CAP_AL_INFO = 0x00100000;
    public static final int CAP_HARWORD_TIPS = 0x00200000;
    /**
     * Declared before CAP_AUDIO_TRANS although its bit, 0x00800000, is the higher of the two.
     */
    public static final int CAP_AGE_HIDE_TIPS = 0x00800000;

    public static final int CAP_AUDIO_TRANS = 0x00400000;

    public static final int CAP_UT_CLIENT = 0x01000000;

    public static final int CAP_OBJECT_HANDLE = 0x02000000;
    public static final int CAP_MARKETING = 0x04000000;

    public static final int CAP_SHARE_CONTENT = 0x08000000;

    public static final int CAP_NICK_NAME_USER = 0x10000000;

    public static final int CAP_DISCUSSION_GROUP = 0x20000000;

    /**
     * Bit 30 is the highest flag here; adding bit 31 would make the int constant negative.
     */
    public static final int CAP_ACITVITY_SYSTEM_MSG = 0x40000000;

    /**
     * Worked value: 0x1 | 0x2 | 0x4 | 0x10 | 0x20 | 0x40 | 0x80 | 0x100 = 0x1F7, i.e. 503; CAP_POC
     * (0x8) and every flag from 0x200 up are not included.
     */
    public final static int CAP_V4_DEFAULT = CAP_SIMPLE_IM
            | CAP_IM_SESSION | CAP_TEMP_GROUP | CAP_PERSONAL_GROUP | CAP_XENO_IM
            | CAP_DIRECT_SMS | CAP_SMS_TO_PRINOFEN | CAP_IM_RELAY;

    /**
     * A separate set of single-bit flags from the CAP_ values; bits 0x2 through 0x2000 have no
     * constant here, so 0x4000 follows 0x1 directly.
     */
    public final static int CAPEX_NC = 0x00000001;

    public static final int CAPEX_OFFLINE_NUDGE = 0x00004000;

    public static final int CAPEX_DISCUSSION_GROUP_PIC = 0x00008000;

    public static final int CAPEX_DISCUSSION_GROUP_FILE = 0x00010000;

    public static final int CAPEX_RTMP = 0x00020000;

    public static final int CAPEX_MULTI_VIDEO = 0x00040000;

    public static final int CAPEX_CCFROM_MSG = 0x00080000;

    public static final int CAPEX_GROUP_MULTIMEDIA = 0x00100000;

    public static final int CAPEX_DG_GROUP_MULTIMEDIA = 0x00200000;

    /* -------------------------------EVENTS------------------------------
     * event type
     * -------------------------------EVENTS------------------------------*/
    public final static int EVENTS_CONTACT = 0x0001;
    /**
     * 0X0002 with an upper-case X is the same literal as 0x0002; the EVENTS_ bits are distinct,
     * and PERSONAL_GROUP (0x0008) is declared after FEEDS (0x0010).
     */
    public final static int EVENTS_PERMISSION = 0X0002;
    public final static int EVENTS_SYSTEM_MESSAGE = 0x0004;
    public final static int EVENTS_FEEDS = 0x0010;
    public final static int EVENTS_PERSONAL_GROUP = 0x0008;
    public final static int EVENTS_SYSTEM_NOTIFY = 0x0040;

    public final static int EVENTS_COMPACT = 0x0020;


    /**
     * Status of User
     */
    public static final int STATUS_HIDE = 0;
    /**
     * Plain values rather than bit flags; STATUS_HIDE equals the default 0 of an unset status int.
     */
    public static final int STATUS_ONLINE = 400;

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public CertificationReqArgs getCertification() {
        return certification;
    }

    public void setCertification(CertificationReqArgs certification) {
        this.certification = certification;
    }

    public String getCapsex() {
        return capsex;
    }

    public void setCapsex(String capsex) {
        this.capsex = capsex;
    }

    public String getIsolateOnline() {
        return isolateOnline;
    }

    public void setIsolateOnline(String isolateOnline) {
        this.isolateOnline = isolateOnline;
    }

    public String getContactListVersion() {
        return contactListVersion;
    }

    public void setContactListVersion(String contactListVersion) {
        this.contactListVersion = contactListVersion;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCaps() {
        return caps;
    }

    public void setCaps(String caps) {
        this.caps = caps;
    }

    public String getEvents() {
        return events;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public String getUserVer() {
        return userVer;
    }

    public void setUserVer(String userVer) {
        this.userVer = userVer;
    }

    public String getUserParam() {
        return userParam;
    }

    public void setUserParam(String userParam) {
        this.userParam = userParam;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClientIpAddr() {
        return clientIpAddr;
    }

    public void setClientIpAddr(String clientIpAddr) {
        this.clientIpAddr = clientIpAddr;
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

    public String getCredentialDomains() {
        return credentialDomains;
    }

    public void setCredentialDomains(String credentialDomains) {
        this.credentialDomains = credentialDomains;
    }

    public int getApn() {
        return apn;
    }

    public void setApn(int apn) {
        this.apn = apn;
    }

    /**
     * 格式化参数为fetion协议规定的参数格式
     *
     * @param param
     *          多个参数,传入的时候要保证是顺序的
     * @return 如果只有一个参数,直接输出,如果有多个参数,输出的时候以";"号分隔,如(p0;p1;p2)
     */
    public static String formatParam(String... param) {
        // Returns null for a null or empty argument array, so callers must handle a null result.
        if (param == null || param.length <= 0) {
            return null;
        }

        // A single argument is returned as is, with no separator and no null check, so
        // formatParam((String) null) returns null too.
        if (param.length == 1) {
            return param[0];
        }

        // StringBuffer appends a null element as the text "null", so formatParam("a", null) gives
        // "a;null".
        StringBuffer buffer = new StringBuffer();
        int j = param.length;
        for (int i = 0; i < j; i++) {
            buffer.append(param[i]);
            // The separator goes after every element except the last: for ("p0", "p1", "p2"), j is
            // 3 and ';' is added when i is 0 and 1, giving "p0;p1;p2".
            if (i != j - 1) {
                buffer.append(';');
            }

        }
        return buffer.toString();
    }

    @Override
    public String toString() {
        // Lists fields 1 to 17 only; certification, regType, smsPwd and mobileno do not appear in
        // the output.
        return "Reg2V5ReqArgs [oem=" + oem + ", response=" + response + ", caps=" + caps + ", events=" + events
                + ", userVer=" + userVer + ", userParam=" + userParam + ", status=" + status + ", clientIpAddr="
                + clientIpAddr + ", platform=" + platform + ", version=" + version + ", credentialDomains="
                + credentialDomains + ", apn=" + apn + ", statistics=" + statistics + ", isolateOnline="
                + isolateOnline + ", contactListVersion=" + contactListVersion + ", capsex=" + capsex
                + ", machineCode=" + machineCode + "]";
    }

    public int getRegType() {
        return regType;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public String getSmsPwd() {
        return smsPwd;
    }

    public void setSmsPwd(String smsPwd) {
        this.smsPwd = smsPwd;
    }

    public long getMobileno() {
        return mobileno;
    }

    public void setMobileno(long mobileno) {
        this.mobileno = mobileno;
    }
}
