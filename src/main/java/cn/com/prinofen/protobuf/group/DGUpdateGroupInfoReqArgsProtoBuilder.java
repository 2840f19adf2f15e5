/*
 * Encodes and decodes a DGUpdateGroupInfoReqArgs with two string fields, uri as field 1 and name
 * as field 2. parseFrom sets them on data until a zero tag. writeTo emits the non-null ones and
 * then the unknown fields. getSerializedSize computes and caches the byte count, and writeTo
 * triggers that computation first.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGUpdateGroupInfoReqArgsProtoBuilder extends
		ProtoBuilder<DGUpdateGroupInfoReqArgs> {

	public DGUpdateGroupInfoReqArgsProtoBuilder(
			DGUpdateGroupInfoReqArgs eventArgs) {
		super(eventArgs);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public void parseFrom(CodedInputStream intput) throws IOException {
		while (true) {
			// Tag 10 is field 1 and tag 18 is field 2, both with wire type 2: 2<<3|2 = 18. Other
			// tags go to the unknown fields.
			int tag = intput.readTag();
			switch (tag) {
			case 0:
				return;
			case 10:
				data.putSerializationFieldTag(1);
				data.setUri(intput.readString());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				data.setName(intput.readString());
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
		if (data.getUri() != null) {
			output.writeString(1, data.getUri());
		}
		if (data.getName() != null) {
			output.writeString(2, data.getName());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@SuppressWarnings("unused")
	@Override
	public int getSerializedSize() {
		// Computed once; -1 is the not-yet-computed marker, and later changes to data do not
		// update the cached value.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getUri() != null) {
				size += CodedOutputStream.computeStringSize(1, data.getUri());
			}
			if (data.getName() != null) {
				size += CodedOutputStream.computeStringSize(2, data.getName());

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
