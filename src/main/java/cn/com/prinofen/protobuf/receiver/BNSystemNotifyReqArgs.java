/*
 * Holds two strings, an event type value and an event content value, under protobuf field numbers
 * 1 and 2, which BNSystemNotifyReqArgsProtoBuilder reads and writes.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNSystemNotifyReqArgs extends ProtoEntity {
	public BNSystemNotifyReqArgs() {}

	/**
	 * Both fields start null and stay null unless they are set or parsed; the builder leaves null
	 * fields off the wire.
	 */
	@ProtoMember(1)
	private String eventTypeValue;

	@ProtoMember(2)
	private String eventContentValue;

	/**
	 * String concatenation prints a null field as "null", so this does not throw for unset values.
	 */
	@Override
	public String toString() {
		return "BNSystemNotifyReqArgs [eventTypeValue=" + eventTypeValue + ", eventContentValue=" + eventContentValue + "]";
	}

	/**
	 * @return the eventTypeValue
	 */
	public String getEventTypeValue() {
		return eventTypeValue;
	}

	/**
	 * @param eventTypeValue the eventTypeValue to set
	 */
	public void setEventTypeValue(String eventTypeValue) {
		this.eventTypeValue = eventTypeValue;
	}

	/**
	 * @return the eventContentValue
	 */
	public String getEventContentValue() {
		return eventContentValue;
	}

	/**
	 * @param eventContentValue the eventContentValue to set
	 */
	public void setEventContentValue(String eventContentValue) {
		this.eventContentValue = eventContentValue;
	}

}
