/*
 * Holds the arguments for creating a conversation as a protobuf entity. It has five string fields
 * numbered 1 to 5 and a repeated int field 6 of target user ids, which the paired builder reads
 * and writes under those numbers.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNMMCreateConvReqArgs extends ProtoEntity {

	@ProtoMember(1)
	private String audioType;
	
	
	@ProtoMember(2)
	private String bitRate;

	@ProtoMember(3)
	private String datetime;
	
	
	@ProtoMember(4)
	private String audioChannel;
	
	@ProtoMember(5)
	private String convId;
	
	/**
	 * Stays null until parsing sees field 6 or a caller sets it. The builder writes nothing for a
	 * null list, and otherwise writes one field-6 entry per non-null element.
	 */
	@ProtoMember(6)
	private List<Integer > toUserIds;
	
	
	
	/**
	 * Prints every field, including the id list, for logging.
	 */
	@Override
	public String toString() {
		return "BNMMCreateConvArgs [audioType=" + audioType + ", bitRate="
				+ bitRate + ", datetime=" + datetime + ", audioChannel="
				+ audioChannel + ", convId=" + convId + ", toUserIds="
				+ toUserIds + "]";
	}




	public String getAudioType() {
		return audioType;
	}




	public void setAudioType(String audioType) {
		this.audioType = audioType;
	}




	public String getBitRate() {
		return bitRate;
	}




	public void setBitRate(String bitRate) {
		this.bitRate = bitRate;
	}




	public String getDatetime() {
		return datetime;
	}




	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}




	public String getAudioChannel() {
		return audioChannel;
	}




	public void setAudioChannel(String audioChannel) {
		this.audioChannel = audioChannel;
	}




	public String getConvId() {
		return convId;
	}




	public void setConvId(String convId) {
		this.convId = convId;
	}




	public List<Integer> getToUserIds() {
		return toUserIds;
	}




	public void setToUserIds(List<Integer> toUserIds) {
		this.toUserIds = toUserIds;
	}




	
	
}
