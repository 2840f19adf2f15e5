/*
 * Reports one recipient of a group SMS as a ProtoEntity of three Strings, uri, statusCode and
 * errorReason, tagged @ProtoMember 1 to 3.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNSendGroupSMSV5Contact extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    /**
     * Unlike the int statusCode of the reply classes, this one is a String, so comparisons need
     * string equality, not ==.
     */
    @ProtoMember(2)
    private String statusCode;

    @ProtoMember(3)
    private String errorReason;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    @Override
    public String toString() {
        return "BNSendGroupSMSV5Contact [uri=" + uri + ", statusCode=" + statusCode
                + ", errorReason=" + errorReason + "]";
    }
}
