/*
 * Converts a SUBPresenceV5ReqArgs entity to and from protobuf wire format: four string fields and
 * two nested messages, each nested one handled through its own content builder. The constructor
 * captures builders for the nested messages present on the entity at that moment. writeTo and
 * getSerializedSize use those captured builders rather than re-reading the entity. parseFrom fills
 * the entity directly and leaves the captured builders untouched, so an entity filled by parsing
 * needs a new builder before it is written.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class SUBPresenceV5ReqArgsProtoBuilder extends
		ProtoBuilder<SUBPresenceV5ReqArgs> {
	public SUBPresenceV5ReqArgsProtoBuilder(SUBPresenceV5ReqArgs data) {
		super(data);
		dgGroupContactProtoBuilder = null;
		if (data.getDgGroupContact() != null) {
			dgGroupContactProtoBuilder = (new DGGroupContentProtoBuilder(data
					.getDgGroupContact()));
		}

		pgGroupContactProtoBuilder = null;
		if (data.getPgGroupContact() != null) {
			pgGroupContactProtoBuilder = (new GGroupContactProtoBuilder(data
					.getPgGroupContact()));
		}

		// Needed because the field has no initializer. Without this it would start at 0, and
		// getSerializedSize would return 0 without ever computing.
		memoizedSerializedSize = -1;
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		int tag = input.readTag();
		// readTag returns 0 at end of input, which is the only exit from this loop.
		do {
			if (tag == 0) {
				return;
			}
			switch (tag) {
			case 10: {
				data.putSerializationFieldTag(1);
				data.setSelf(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setBuddy(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setVersion(input.readString());
				break;
			}
			// Tag 34 is field 4 with the length-delimited wire type. The nested bytes are parsed
			// into a fresh DGGroupContent, so a repeated field 4 replaces the earlier one.
			case 34: {
				data.putSerializationFieldTag(4);

				DGGroupContent dgGroupContact = new DGGroupContent();
				input.readMessage(new DGGroupContentProtoBuilder(
						dgGroupContact));
				data.setDgGroupContact(dgGroupContact);
				break;
			}
			case 42: {
				data.putSerializationFieldTag(5);

				GGroupContact pgGroupContact = new GGroupContact();
				input.readMessage(new GGroupContactProtoBuilder(pgGroupContact));
				data.setPgGroupContact(pgGroupContact);
				break;
			}
			case 50: {
				data.putSerializationFieldTag(6);
				data.setPresenceVersion(input.readString());
				break;
			}
			default: {
				// Unrecognised tags are kept with the entity, and writeTo writes them back after
				// the known fields.
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
			}
			tag = input.readTag();
		} while (true);
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException(
					"required field is null,so stop write.");
		// Computes and caches the size before writing; the result itself is not used here.
		getSerializedSize();

		if (data.getSelf() != null) {
			output.writeString(1, data.getSelf());
		}

		if (data.getBuddy() != null) {
			output.writeString(2, data.getBuddy());
		}
		if (data.getVersion() != null) {
			output.writeString(3, data.getVersion());
		}
		// Nested messages come from the builders captured in the constructor, so group contacts
		// set on the entity afterwards are not written.
		if (dgGroupContactProtoBuilder != null) {
			output.writeMessage(4, dgGroupContactProtoBuilder);
		}
		if (pgGroupContactProtoBuilder != null) {
			output.writeMessage(5, pgGroupContactProtoBuilder);
		}
		if (data.getPresenceVersion() != null) {
			output.writeString(6, data.getPresenceVersion());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	public int getSerializedSize() {
		// The sizes are summed as a long, then narrowed to int for the cache and the return value.
		long serializedSize = memoizedSerializedSize;
		if (serializedSize == -1L) {
			serializedSize = 0;
			if (data.getSelf() != null)
				serializedSize += CodedOutputStream.computeStringSize(1,
						data.getSelf());

			if (data.getBuddy() != null)
				serializedSize += CodedOutputStream.computeStringSize(2,
						data.getBuddy());

			if (data.getVersion() != null)
				serializedSize += CodedOutputStream.computeStringSize(3,
						data.getVersion());

			if (dgGroupContactProtoBuilder != null)
				serializedSize += CodedOutputStream.computeMessageSize(4,
						dgGroupContactProtoBuilder);
			if (pgGroupContactProtoBuilder != null)
				serializedSize += CodedOutputStream.computeMessageSize(5,
						pgGroupContactProtoBuilder);
			if (data.getPresenceVersion() != null) {
				serializedSize += CodedOutputStream.computeStringSize(6,
						data.getPresenceVersion());
			}
			serializedSize += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = (int) serializedSize;
		}
		return (int) serializedSize;
	}

	public boolean isInitialized() {
		return true;
	}

	/**
	 * Null when the entity had no such message at construction, and then both writeTo and
	 * getSerializedSize skip field 4 or 5.
	 */
	private DGGroupContentProtoBuilder dgGroupContactProtoBuilder = null;
	private GGroupContactProtoBuilder pgGroupContactProtoBuilder;
	private int memoizedSerializedSize;
}
