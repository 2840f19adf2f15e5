/*
 * Holds one data packet as a protobuf entity: the sender id, the conversation id, the packet
 * number and a raw byte payload, numbered 1 to 4 for the paired builder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.Arrays;

public class BNMMSendDataReqArgs extends ProtoEntity {

	@ProtoMember(1)
	private int senderUserid;
	
	@ProtoMember(2)
	private String convId;
	
	@ProtoMember(3)
	private int packageNumber;
	
	/**
	 * Written as a single length-delimited field 4 when non-empty; during parsing, each field-4
	 * occurrence replaces it.
	 */
	@ProtoMember(4)
	private byte[] data;

	
	
	
	
	/**
	 * Prints the payload byte by byte through Arrays.toString.
	 */
	@Override
	public String toString() {
		return "BNMMSendDataArgs [senderUserid=" + senderUserid + ", convId="
				+ convId + ", packageNumber=" + packageNumber + ", data="
				+ Arrays.toString(data) + "]";
	}




	public int getSenderUserid() {
		return senderUserid;
	}




	public void setSenderUserid(int senderUserid) {
		this.senderUserid = senderUserid;
	}




	public String getConvId() {
		return convId;
	}




	public void setConvId(String convId) {
		this.convId = convId;
	}




	public int getPackageNumber() {
		return packageNumber;
	}




	public void setPackageNumber(int packageNumber) {
		this.packageNumber = packageNumber;
	}




	public byte[] getData() {
		return data;
	}




	public void setData(byte[] data) {
		this.data = data;
	}
	
	
}
