/*
 * Holds a list of BNSendGroupSMSV5Contact entries, two int counts and a name, each tagged with the
 * field number under which BNSendGroupSMSV5ReqArgsProtoBuilder reads and writes it.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNSendGroupSMSV5ReqArgs extends ProtoEntity{
	
	/**
	 * Stays null until set or until parsing meets field 1; the builder then appends each parsed
	 * contact to this list.
	 */
	@ProtoMember(1)
	private List<BNSendGroupSMSV5Contact> uris;
	
	@ProtoMember(2)
	private int dayCount;
	
	@ProtoMember(3)
	private int monthCount;
	
	@ProtoMember(4)
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<BNSendGroupSMSV5Contact> getUris() {
		return uris;
	}

	public void setUris(List<BNSendGroupSMSV5Contact> uris) {
		this.uris = uris;
	}

	public int getDayCount() {
		return dayCount;
	}

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public int getMonthCount() {
		return monthCount;
	}

	public void setMonthCount(int monthCount) {
		this.monthCount = monthCount;
	}

	
}
