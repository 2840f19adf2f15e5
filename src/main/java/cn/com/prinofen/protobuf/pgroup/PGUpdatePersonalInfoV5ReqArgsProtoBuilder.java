/*
 * Serializes a PGUpdatePersonalInfoV5ReqArgs, whose only field is a repeated list of
 * PGUpdatePersonalInfoReq messages under field 1. Each tag 10 met while parsing is read by a
 * nested PGUpdatePersonalInfoReqProtoBuilder into a fresh entry, which is appended to the list.
 * Writing emits one length-delimited field-1 message per non-null entry, then any unknown fields.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;

public class PGUpdatePersonalInfoV5ReqArgsProtoBuilder extends
		ProtoBuilder<PGUpdatePersonalInfoV5ReqArgs> {

	/**
	 * -1 means not yet computed; the size is cached after the first call.
	 */
	private int memoizedSerializedSize = -1;

	public PGUpdatePersonalInfoV5ReqArgsProtoBuilder(
			PGUpdatePersonalInfoV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {

		while (true) {
			// Tag 10 is field 1 with wire type 2, the length-delimited form that nested messages
			// use.
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);
				break;
			case 10: {
				// The list is created only on the first entry, so input with no field-1 entries
				// leaves it null.
				if (data.getPersonalProperties() == null) {
					data.setPersonalProperties(new ArrayList<PGUpdatePersonalInfoReq>());
				}
				data.putSerializationFieldTag(1);
				PGUpdatePersonalInfoReq personalProperties = new PGUpdatePersonalInfoReq();
				// Each nested message becomes a new entity, so entries keep the order in which
				// they appear in the input.
				input.readMessage(new PGUpdatePersonalInfoReqProtoBuilder(
						personalProperties));
				data.getPersonalProperties().add(personalProperties);
			}
				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		this.getSerializedSize();
		if (this.data.getPersonalProperties() != null) {
			for (PGUpdatePersonalInfoReq item : this.data
					.getPersonalProperties()) {
				// Null entries are skipped here and in getSerializedSize alike. For example, a
				// list [a, null, b] writes two messages, and the size counts the same two.
				if (item != null) {
					output.writeMessage(1,
							new PGUpdatePersonalInfoReqProtoBuilder(item));
				}
			}
		}
		this.data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		if (this.data.getPersonalProperties() != null) {
			for (PGUpdatePersonalInfoReq item : this.data
					.getPersonalProperties()) {
				if (item != null) {
					// Each entry costs its tag byte, a length varint and the nested builder's own
					// size.
					size += CodedOutputStream.computeMessageSize(1,
							new PGUpdatePersonalInfoReqProtoBuilder(item));
				}
			}
		}
		size += this.data.getUnknownFields().getSerializedSize();
		// The size is cached, so entries added or changed after this call are not counted.
		this.memoizedSerializedSize = size;
		return size;
	}

	public boolean isInitialized() {
		return true;
	}
}
