/*
 * Entity with three string members numbered 1 to 3 for BNOperationNotifyReqArgsProtoBuilder: event
 * type, version and event content. The accessors store and return the values without checks.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNOperationNotifyReqArgs extends ProtoEntity {

	/**
	 * Encoded as field 1 with tag 10; a null value is left out of the encoding.
	 */
	@ProtoMember(1)
	private String eventTypeValue;
	
	@ProtoMember(2)
	private String version;
	
	@ProtoMember(3)
	private String eventContentValue;

	public String getEventTypeValue() {
		return eventTypeValue;
	}

	public void setEventTypeValue(String eventTypeValue) {
		this.eventTypeValue = eventTypeValue;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getEventContentValue() {
		return eventContentValue;
	}

	public void setEventContentValue(String eventContentValue) {
		this.eventContentValue = eventContentValue;
	}
	
}
