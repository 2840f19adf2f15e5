/*
 * Encodes and decodes a BNMMMultiVideoReq in protobuf wire format: two string fields and six
 * nested event messages. The constructor makes a child builder for each event already set on the
 * entity. writeTo and getSerializedSize use those child builders rather than the entity's current
 * event fields, so every event must be set before the builder is created. parseFrom goes the other
 * way: it creates new event entities, fills each through its own builder and stores it on the
 * entity. Unknown fields read during parsing are written back after the known ones.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMMMultiVideoReqProtoBuilder extends ProtoBuilder<BNMMMultiVideoReq> {

	/**
	 * Stays null when the matching event was null at construction, and a null builder leaves that
	 * field out of both the size and the output.
	 */
	private BNMVEventUserLeftProtoBuilder eventUserLeftBuilder = null;
	private BNMVEventUserEnteredProtoBuilder eventUserEnteredBuilder = null;
	private BNMVEventUserHasJoinProtoBuilder eventUserHasJoinBuilder = null;
	private BNMVEventByeProtoBuilder eventByeBuilder = null;
	private BNMVEventUserRefuseProtoBuilder eventUserRefuseBuilder = null;
	private BNMVEventInviteUserResultProtoBuilder eventInviteUserResultBuilder = null;

	
	public BNMMMultiVideoReqProtoBuilder(BNMMMultiVideoReq data) {
		super(data);
		
		if (data.getEventUserLeft() != null) {
			eventUserLeftBuilder = new BNMVEventUserLeftProtoBuilder(data.getEventUserLeft());
		}
		if (data.getEventUserEntered() != null) {
			eventUserEnteredBuilder = new BNMVEventUserEnteredProtoBuilder(data.getEventUserEntered());
		}
		if (data.getEventUserHasJoin() != null) {
			eventUserHasJoinBuilder = new BNMVEventUserHasJoinProtoBuilder(data.getEventUserHasJoin());
		}
		if (data.getEventBye() != null) {
			eventByeBuilder = new BNMVEventByeProtoBuilder(data.getEventBye());
		}
		if (data.getEventUserRefuse() != null) {
			eventUserRefuseBuilder = new BNMVEventUserRefuseProtoBuilder(data.getEventUserRefuse());
		}
		
		if (data.getEventInviteUserResult() != null) {
			eventInviteUserResultBuilder = new BNMVEventInviteUserResultProtoBuilder(data.getEventInviteUserResult());
		}
	}

	/**
	 * Cached total size: -1 until the first getSerializedSize call, and never reset afterwards.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		// Tags follow (field << 3) | wire type, so event fields 3 to 8 arrive as 26, 34, 42, 50,
		// 58 and 66, all length-delimited.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// Tag 0 stops parsing.
			case 0:
				return;
			case 10: {
				data.putSerializationFieldTag(1);
				data.setSessionId(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setEventType(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				// A new entity is made for each occurrence, and its builder reads the nested
				// bytes; if field 3 arrives twice, the second object replaces the first.
				BNMVEventUserLeft entity3 = new BNMVEventUserLeft();
				input.readMessage(new BNMVEventUserLeftProtoBuilder(entity3));
				data.setEventUserLeft(entity3);
				break;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				BNMVEventUserEntered entity4 = new BNMVEventUserEntered();
				input.readMessage(new BNMVEventUserEnteredProtoBuilder(entity4));
				data.setEventUserEntered(entity4);
				break;
			}
			case 42: {
				data.putSerializationFieldTag(5);
				BNMVEventUserHasJoin entity5 = new BNMVEventUserHasJoin();
				input.readMessage(new BNMVEventUserHasJoinProtoBuilder(entity5));
				data.setEventUserHasJoin(entity5);
				break;
			}
			case 50: {
				data.putSerializationFieldTag(6);
				BNMVEventBye entity6 = new BNMVEventBye();
				input.readMessage(new BNMVEventByeProtoBuilder(entity6));
				data.setEventBye(entity6);
				break;
			}
			case 58: {
				data.putSerializationFieldTag(7);
				BNMVEventUserRefuse entity7 = new BNMVEventUserRefuse();
				input.readMessage(new BNMVEventUserRefuseProtoBuilder(entity7));
				data.setEventUserRefuse(entity7);
				break;
			}
			case 66: {
				data.putSerializationFieldTag(8);
				BNMVEventInviteUserResult entity8 = new BNMVEventInviteUserResult();
				input.readMessage(new BNMVEventInviteUserResultProtoBuilder(entity8));
				data.setEventInviteUserResult(entity8);
				break;
			}
			// Any other tag goes to the unknown fields, including a known field number with an
			// unexpected wire type.
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
			}
			}
		}

	}

	/**
	 * There are no required fields, so this returns true every time.
	 */
	public boolean isInitialized() {
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		// Computes and caches the total size before writing; the value itself is discarded here.
		getSerializedSize();
		if (data.getSessionId() != null) {
			output.writeString(1, data.getSessionId());
		}
		if (data.getEventType() != null) {
			output.writeString(2, data.getEventType());
		}
		if(eventUserLeftBuilder!=null){
			output.writeMessage(3, eventUserLeftBuilder);
		}
		if(eventUserEnteredBuilder!=null){
			output.writeMessage(4, eventUserEnteredBuilder);
		}
		if(eventUserHasJoinBuilder!=null){
			output.writeMessage(5, eventUserHasJoinBuilder);
		}
		if(eventByeBuilder!=null){
			output.writeMessage(6, eventByeBuilder);
		}
		if(eventUserRefuseBuilder!=null){
			output.writeMessage(7, eventUserRefuseBuilder);
		}
		if(eventInviteUserResultBuilder!=null){
			output.writeMessage(8, eventInviteUserResultBuilder);
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// The sum is kept as a long and narrowed to int at the end.
		long tmpsize = 0;
		if (data.getSessionId() != null) {
			tmpsize += CodedOutputStream.computeStringSize(1, data.getSessionId());
		}
		if (data.getEventType() != null) {
			tmpsize += CodedOutputStream.computeStringSize(2, data.getEventType());
		}
		
		if(eventUserLeftBuilder!=null){
			// A nested message adds its tag byte, a varint length and the child's own size; a
			// 20-byte child event adds 1 + 1 + 20 = 22 bytes.
			tmpsize += CodedOutputStream.computeMessageSize(3, eventUserLeftBuilder);
		}
		if(eventUserEnteredBuilder!=null){
			tmpsize += CodedOutputStream.computeMessageSize(4, eventUserEnteredBuilder);
		}
		if(eventUserHasJoinBuilder!=null){
			tmpsize += CodedOutputStream.computeMessageSize(5, eventUserHasJoinBuilder);
		}
		if(eventByeBuilder!=null){
			tmpsize += CodedOutputStream.computeMessageSize(6, eventByeBuilder);
		}
		if(eventUserRefuseBuilder!=null){
			tmpsize += CodedOutputStream.computeMessageSize(7, eventUserRefuseBuilder);
		}
		if(eventInviteUserResultBuilder!=null){
			tmpsize += CodedOutputStream.computeMessageSize(8, eventInviteUserResultBuilder);
		}

		// Unknown fields kept from parsing count toward the size too.
		tmpsize += data.getUnknownFields().getSerializedSize();
		size = (int) tmpsize;
		memoizedSerializedSize = size;
		return size;
	}

}
