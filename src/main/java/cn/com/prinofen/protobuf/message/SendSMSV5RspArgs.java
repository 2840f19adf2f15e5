/*
 * Holds an int statusCode, tagged 1, and a string reason, tagged 2, on a ProtoEntity with getters,
 * setters and a toString.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SendSMSV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    /**
     * Null until set; toString then prints reason=null next to the status code.
     */
    @ProtoMember(2)
    private String reason;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "SendSMSV5RspArgs [statusCode=" + statusCode + ", reason=" + reason + "]";
    }
}
