/*
 * Holds a conversation id as field 1, a packet count as field 2 and a length as field 3 in a
 * protobuf entity. Each field has an accessor pair, and toString prints all three.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNMMSendFinishReqArgs extends ProtoEntity {
	
	@ProtoMember(1)
	private String convId;
	
	@ProtoMember(2)
	private int packageCount;
	
	@ProtoMember(3)
	private int length;

	@Override
	public String toString() {
		return "BNMMSendFinishArgs [convId=" + convId + ", packageCount="
				+ packageCount + ", length=" + length + "]";
	}

	public String getConvId() {
		return convId;
	}

	public void setConvId(String convId) {
		this.convId = convId;
	}

	public int getPackageCount() {
		return packageCount;
	}

	public void setPackageCount(int packageCount) {
		this.packageCount = packageCount;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
