/*
 * Holds the result of a registration request as a protobuf entity: a status code, a timeout, three
 * strings, a credential list and five nested message fields, tagged with @ProtoMember numbers 1 to
 * 11. The public SC_ constants are status code values; the class itself only stores statusCode and
 * never checks it against them. Apart from toString, members are plain getters and setters.
 */
package cn.com.prinofen.protobuf.account;

import cn.com.prinofen.protobuf.receiver.Personal;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class Reg2V5RspArgs extends ProtoEntity {
    /**
     * Constant Define status code of the return
     */
    public final static int SC_NOCE_REPEATED = 403;

    /**
     * SC_ values are plain codes, not bit flags, and are declared out of numeric order; for
     * instance 401 and 402 come after 435, and the four SC_SMS_LOGIN_ codes fall between 571 and
     * 575.
     */
    public final static int SC_USER_NOT_EXIST = 404;

    public final static int SC_IS_SYSTEM_BLACKLIST = 405;

    public final static int SC_CLIENT_VERSION_TOO_LOW = 409;

    public final static int SC_NOT_IN_SERVICE_AREA = 410;

    public final static int SC_DONT_ALLOW_MULTIPLE_SIGN_ON = 436;

    public final static int SC_IS_LOGGED_IN_MULTIPLE_CLIENTS = 437;

    public final static int SC_IS_LOGGED_IN_NOT_SUPPORT_MULTIPLE_CLIENTS = 438;

    public final static int SC_SERVICE_BUSY = 515;

    public final static int SC_SERVICE_MAINTAINING = 530;

    /**
     * 430 sits between 410 and 435 numerically but is declared after 530.
     */
    public static final int SC_USER_IDENTITY_CHANGED = 430;


    public static final int SC_UNSUBSCRIBE_USER_NOT_BINDING_EMAIL = 435;

    public static final int SC_PASSWORD_TIMEOUT = 402;
    public static final int SC_PASSWORD_ERROR = 401;
    public static final int SC_LOGIN_FREQUENT = 424;

    public static final int SC_USER_LOCKED = 494;

    public static final int SC_SMS_LOGIN_TIMEOUT = 571;
    public static final int SC_SMS_LOGIN_PASSWORD_ERROR = 575;
    public static final int SC_SMS_LOGIN_MUCH = 574;
    public static final int SC_SMS_LOGIN_VERIFYCODE_ERROR = 573;


    /**
     * An int defaulting to 0, which is none of the SC_ values, so a response whose status was
     * never set can be told apart from any listed code.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private int timeOut;

    @ProtoMember(3)
    private Personal personal;

    /*session info*/
    @ProtoMember(4)
    private Reg2V5RspClient client;

    @ProtoMember(5)
    private String credentialKernel;

    @ProtoMember(6)
    private String epid;

    //local server time
    @ProtoMember(7)
    private String serverTime;

    /**
     * Backed by a List, so null and an empty list are both possible; this class does not create
     * one, and the getter hands back the stored reference.
     */
    @ProtoMember(8)
    private List<Reg2RspCredential> credentials;

    @ProtoMember(9)
    private CertificationRspArgs certification;

    @ProtoMember(10)
    private Reg2V5RspScore score;

    @ProtoMember(11)
    private Reg2V5RspQuota quota;


    public CertificationRspArgs getCertification() {
        return certification;
    }

    public void setCertification(CertificationRspArgs certification) {
        this.certification = certification;
    }

    public List<Reg2RspCredential> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<Reg2RspCredential> credentials) {
        this.credentials = credentials;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public Personal getPersonal() {
        return personal;
    }

    public void setPersonal(Personal personal) {
        this.personal = personal;
    }

    public Reg2V5RspClient getClient() {
        return client;
    }

    public void setClient(Reg2V5RspClient client) {
        this.client = client;
    }

    public String getCredentialKernel() {
        return credentialKernel;
    }

    public void setCredentialKernel(String credentialKernel) {
        this.credentialKernel = credentialKernel;
    }

    public String getEpid() {
        return epid;
    }

    public void setEpid(String epid) {
        this.epid = epid;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public Reg2V5RspScore getScore() {
        return score;
    }

    public void setScore(Reg2V5RspScore score) {
        this.score = score;
    }

    public Reg2V5RspQuota getQuota() {
        return quota;
    }

    public void setQuota(Reg2V5RspQuota quota) {
        this.quota = quota;
    }

    @Override
    public String toString() {
        // Covers fields 1 to 10; quota is not part of the output.
        return "Reg2V5RspArgs [statusCode=" + statusCode + ", timeOut=" + timeOut + ", personal=" + personal
                + ", client=" + client + ", credentialKernel=" + credentialKernel + ", epid=" + epid + ", serverTime="
                + serverTime + ", credentials=" + credentials + ", certification=" + certification + ", score="
                + score + "]";
    }

}
