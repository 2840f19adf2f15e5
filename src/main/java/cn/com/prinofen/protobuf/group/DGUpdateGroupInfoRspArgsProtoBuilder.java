/*
 * Encodes and decodes a DGUpdateGroupInfoRspArgs: statusCode as int32 field 1, and uri and version
 * as string fields 2 and 3. parseFrom fills data until a zero tag. writeTo first fills the cached
 * size, then writes the fields in number order and appends the unknown fields.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGUpdateGroupInfoRspArgsProtoBuilder extends
		ProtoBuilder<DGUpdateGroupInfoRspArgs> {

	public DGUpdateGroupInfoRspArgsProtoBuilder(
			DGUpdateGroupInfoRspArgs eventArgs) {
		super(eventArgs);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public void parseFrom(CodedInputStream intput) throws IOException {
		while (true) {
			int tag = intput.readTag();
			switch (tag) {
			case 0:
				return;
			// Tag 8 is field 1 with wire type 0 (varint), 1<<3|0; tags 18 and 26 are fields 2 and
			// 3 as strings.
			case 8:
				data.putSerializationFieldTag(1);
				data.setStatusCode(intput.readInt32());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				data.setUri(intput.readString());
				break;
			case 26:
				data.putSerializationFieldTag(3);
				data.setVersion(intput.readString());
				break;
			default:
					data
							.getUnknownFields()
							.parseUnknownField(tag, intput);
					break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		// An int has no null, so a statusCode of 0 is written only when hasValue(1) is true; any
		// nonzero code is always written.
		if (data.getStatusCode() != 0
				|| data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}
		if (data.getUri() != null) {
			output.writeString(2, data.getUri());
		}
		if (data.getVersion() != null) {
			output.writeString(3, data.getVersion());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@SuppressWarnings("unused")
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			// Uses the same test as writeTo so the computed size matches the bytes actually
			// written.
			if (data.getStatusCode() != 0
					|| data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data
						.getStatusCode());
			}
			if (data.getUri() != null) {
				size += CodedOutputStream.computeStringSize(2, data.getUri());
			}
			if (data.getVersion() != null) {
				size += CodedOutputStream.computeStringSize(3, data
						.getVersion());

			}
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
