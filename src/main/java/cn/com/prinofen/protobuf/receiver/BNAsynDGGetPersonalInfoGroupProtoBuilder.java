/*
 * Reads and writes a BNAsynDGGetPersonalInfoGroup in protobuf wire format for three fields: an
 * int32 status code (1), a string URI (2) and an int32 receive policy (3). parseFrom sets each
 * field and records its number. writeTo and getSerializedSize apply matching include rules in
 * field-number order, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNAsynDGGetPersonalInfoGroupProtoBuilder extends
		ProtoBuilder<BNAsynDGGetPersonalInfoGroup> {

	/**
	 * -1 means the size is not yet computed; once set, later calls on this builder reuse it.
	 */
	private int memoizedSerializedSize = -1;

	public BNAsynDGGetPersonalInfoGroupProtoBuilder(
			BNAsynDGGetPersonalInfoGroup data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream stream) throws IOException {
		while (true) {
			int tag = stream.readTag();
			// Each key is (field << 3) | wire type: 8 is field 1 as a varint, 18 is field 2
			// length-delimited, and 24 is field 3 as a varint. Only tag 0 ends the loop.
			switch (tag) {
			case 0:
				return;
			case 8:
				data.putSerializationFieldTag(1);
				data.setGroupStatusCode(stream.readInt32());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				data.setGroupUri(stream.readString());
				break;
			case 24:
				data.putSerializationFieldTag(3);
				data.setGroupMsgRecvPolicy(stream.readInt32());
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, stream);
				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream stream) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();
		// A zero status code is written only when hasValue(1) is true.
		if (data.getGroupStatusCode() != 0
				|| data.hasValue(1)) {
			stream.writeInt32(1, data.getGroupStatusCode());
		}
		if (data.getGroupUri() != null) {
			stream.writeString(2, data.getGroupUri());
		}
		if (data.getGroupMsgRecvPolicy() != 0
				|| data.hasValue(3)) {
			stream.writeInt32(3, data.getGroupMsgRecvPolicy());
		}
		data.getUnknownFields().writeUnknownField(stream);
	}

	@Override
	public int getSerializedSize() {
		if (memoizedSerializedSize == -1) {
			long size = 0;
			if (data.getGroupStatusCode() != 0
					|| data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1,
						data.getGroupStatusCode());
			}
			if (data.getGroupUri() != null) {
				size += CodedOutputStream.computeStringSize(2,
						data.getGroupUri());
			}
			if (data.getGroupMsgRecvPolicy() != 0
					|| data.hasValue(3)) {
				size += CodedOutputStream.computeInt32Size(3,
						data.getGroupMsgRecvPolicy());
			}
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = (int) size;
		}
		return memoizedSerializedSize;
	}

	public boolean isInitialized() {
		return true;
	}
}
