/*
 * Holds the fields of a multi-video request: a session id, an event type string and six optional
 * event objects. Each field is tagged with the protobuf field number that
 * BNMMMultiVideoReqProtoBuilder uses to read and write it.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNMMMultiVideoReq extends ProtoEntity{

	/**
	 * Members 1 and 2 are sent as length-delimited strings, with tags 10 and 18 on the wire.
	 */
	@ProtoMember(1)
	private String sessionId;
	@ProtoMember(2)
	private String eventType;
	/**
	 * Members 3 to 8 each hold one event object. When writing, the builder encodes as a nested
	 * message each one that was non-null when the builder was constructed.
	 */
	@ProtoMember(3)
	private BNMVEventUserLeft eventUserLeft;
	@ProtoMember(4)
	private BNMVEventUserEntered eventUserEntered;
	@ProtoMember(5)
	private BNMVEventUserHasJoin eventUserHasJoin;
	@ProtoMember(6)
	private BNMVEventBye eventBye;
	@ProtoMember(7)
	private BNMVEventUserRefuse eventUserRefuse;
	@ProtoMember(8)
	private BNMVEventInviteUserResult eventInviteUserResult;
	
	/**
	 * The accessors store and return references exactly as given, with no copying and no checks.
	 */
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public BNMVEventUserLeft getEventUserLeft() {
		return eventUserLeft;
	}
	public void setEventUserLeft(BNMVEventUserLeft eventUserLeft) {
		this.eventUserLeft = eventUserLeft;
	}
	public BNMVEventUserEntered getEventUserEntered() {
		return eventUserEntered;
	}
	public void setEventUserEntered(BNMVEventUserEntered eventUserEntered) {
		this.eventUserEntered = eventUserEntered;
	}
	public BNMVEventUserHasJoin getEventUserHasJoin() {
		return eventUserHasJoin;
	}
	public void setEventUserHasJoin(BNMVEventUserHasJoin eventUserHasJoin) {
		this.eventUserHasJoin = eventUserHasJoin;
	}
	public BNMVEventBye getEventBye() {
		return eventBye;
	}
	public void setEventBye(BNMVEventBye eventBye) {
		this.eventBye = eventBye;
	}
	public BNMVEventUserRefuse getEventUserRefuse() {
		return eventUserRefuse;
	}
	public void setEventUserRefuse(BNMVEventUserRefuse eventUserRefuse) {
		this.eventUserRefuse = eventUserRefuse;
	}
	public BNMVEventInviteUserResult getEventInviteUserResult() {
		return eventInviteUserResult;
	}
	public void setEventInviteUserResult(BNMVEventInviteUserResult eventInviteUserResult) {
		this.eventInviteUserResult = eventInviteUserResult;
	}
	
	
}
