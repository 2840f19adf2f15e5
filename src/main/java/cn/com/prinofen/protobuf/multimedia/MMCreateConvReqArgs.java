/*
 * Plain data holder for a thirteen-field protobuf message. Each private field carries a
 * @ProtoMember number that matches the field number its builder reads and writes. The class
 * exposes one getter and one setter per field, plus a toString that lists every field. Numeric and
 * boolean fields start at zero or false, and the string and list fields start at null until they
 * are set.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class MMCreateConvReqArgs extends ProtoEntity {

	/**
	 * Field 1. The builder writes it when it is non-zero, or when hasValue(1) reports it.
	 */
	@ProtoMember(1)
	private int fromUserId;

	@ProtoMember(2)
	private String fromEpid;

	/**
	 * 字段3 ToUserId
	 */
	@ProtoMember(3)
	private List<Integer> toUserId;

	@ProtoMember(4)
	private String contentType;

	@ProtoMember(5)
	private int version;

	@ProtoMember(6)
	private int contentLength;
	
	/**
	 * 字段7 SendNotify
	 */
	@ProtoMember(7)
	private boolean sendNotify;
	
	@ProtoMember(8)
	private String adapaterUri;
	
	/**
	 * 字段9 CallId
	 */
	@ProtoMember(9)
	private String callId;

	/**
	 * 字段10 AudioType
	 */
	@ProtoMember(10)
	private String audioType;

	/**
	 * Stored as a short although it travels as an int32; parsing keeps only the low 16 bits, so
	 * 70000 arrives as 4464.
	 */
	@ProtoMember(11)
	private short bitRate;

	/**
	 * 字段12 ConvId
	 */
	@ProtoMember(12)
	private String convId;

	/**
	 * Signed byte with a range of -128 to 127. Parsing keeps only the low 8 bits of the received
	 * int32, so 200 arrives as -56.
	 */
	@ProtoMember(13)
	private byte audioChannel;
	
	

	@Override
	public String toString() {
		return "MMCreateConvReqArgs [fromUserId=" + fromUserId + ", fromEpid="
				+ fromEpid + ", toUserId=" + toUserId + ", contentType="
				+ contentType + ", version=" + version + ", contentLength="
				+ contentLength + ", sendNotify=" + sendNotify
				+ ", adapaterUri=" + adapaterUri + ", callId=" + callId
				+ ", audioType=" + audioType + ", bitRate=" + bitRate
				+ ", convId=" + convId + ", audioChannel=" + audioChannel + "]";
	}

	public int getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getFromEpid() {
		return fromEpid;
	}

	public void setFromEpid(String fromEpid) {
		this.fromEpid = fromEpid;
	}

	/**
	 * Returns the stored list itself rather than a copy, so the builder's parseFrom appends to
	 * this same list.
	 */
	public List<Integer> getToUserId() {
		return toUserId;
	}

	/**
	 * The list passed in becomes the one parsing appends to. With null, the builder writes no
	 * field 3 and creates a fresh list on the first tag 24 it reads.
	 */
	public void setToUserId(List<Integer> toUserId) {
		this.toUserId = toUserId;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getContentLength() {
		return contentLength;
	}

	public void setContentLength(int contentLength) {
		this.contentLength = contentLength;
	}

	/**
	 * Field 7 is written on every serialization, so false is sent rather than omitted.
	 */
	public boolean isSendNotify() {
		return sendNotify;
	}

	public void setSendNotify(boolean sendNotify) {
		this.sendNotify = sendNotify;
	}

	public String getAdapaterUri() {
		return adapaterUri;
	}

	public void setAdapaterUri(String adapaterUri) {
		this.adapaterUri = adapaterUri;
	}

	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public String getAudioType() {
		return audioType;
	}

	public void setAudioType(String audioType) {
		this.audioType = audioType;
	}

	public short getBitRate() {
		return bitRate;
	}

	public void setBitRate(short bitRate) {
		this.bitRate = bitRate;
	}

	public String getConvId() {
		return convId;
	}

	public void setConvId(String convId) {
		this.convId = convId;
	}

	public byte getAudioChannel() {
		return audioChannel;
	}

	public void setAudioChannel(byte audioChannel) {
		this.audioChannel = audioChannel;
	}
	
}
