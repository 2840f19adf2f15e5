/*
 * Holds a response's int status code and four strings as protobuf members 1 to 5, which
 * PGSendSmsV5RspArgsProtoBuilder parses and writes. It also declares two int constants and two
 * string constants alongside those fields.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSendSmsV5RspArgs extends ProtoEntity {
    /**
     * Defaults to 0. The builder writes it when it is nonzero or when hasValue(1) is true, so a
     * zero is not dropped in that case.
     */
    @ProtoMember(1)
	private int statusCode;
    @ProtoMember(2)
	private String targetUri;
    @ProtoMember(3)
	private String reason;
    @ProtoMember(4)
	private String errortype;
    @ProtoMember(5)
	private String sendDatetime;

	public String toString() {
		return "PGSendSmsV5RspArgs [statusCode=" + statusCode + ", targetUri="
				+ targetUri + ", reason=" + reason + ", errortype="
				+ errortype + ", sendDatetime=" + sendDatetime + "]";
	}
	
	/**
	 * Plain int constants. statusCode is not limited to them, and any int parsed from field 1 is
	 * stored as is.
	 */
	public static final int SEND_SMS_SUCCESS = 280;
	public static final int SEND_SMS_TOO_FREQUENTLY = 486;
	
	/**
	 * String constants. Nothing in this class limits reason or errortype to these values.
	 */
	public static final String SEND_SMS_DAILY_LIMIT="sms-daily-limit";
	public static final String SEND_SMS_MONTHLY_LIMIT ="sms-monthly-limit";

	public String getSendDatetime() {
		return sendDatetime;
	}

	public void setSendDatetime(String sendDatetime) {
		this.sendDatetime = sendDatetime;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getTargetUri() {
		return targetUri;
	}

	public void setTargetUri(String targetUri) {
		this.targetUri = targetUri;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getErrortype() {
		return errortype;
	}

	public void setErrortype(String errortype) {
		this.errortype = errortype;
	}
}
