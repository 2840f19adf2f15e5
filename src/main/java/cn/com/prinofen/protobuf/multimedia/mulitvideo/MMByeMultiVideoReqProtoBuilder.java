/*
 * Serializes an MMByeMultiVideoReq carrying one string session id under field 1. parseFrom sets
 * the id from each tag-10 record and keeps other tags as unknown fields. writeTo writes the id
 * only when it is non-null, then the unknown fields. getSerializedSize applies the same rule and
 * caches its result.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMByeMultiVideoReqProtoBuilder extends
		ProtoBuilder<MMByeMultiVideoReq> {

	public MMByeMultiVideoReqProtoBuilder(MMByeMultiVideoReq data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				done = true;
				break;
			// Tag 10 is field 1 as a length-delimited string; if it appears more than once, the
			// last value wins.
			case 10:
				data.putSerializationFieldTag(1);
				data.setSessionId(input.readString());
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();

		// A null id is omitted entirely, so the output may carry no field 1.
		if (data.getSessionId() != null) {
			output.writeString(1, data.getSessionId());
		}

		data.getUnknownFields().writeUnknownField(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		if (data.getSessionId() != null) {
			size += CodedOutputStream.computeStringSize(1,
					data.getSessionId());
		}

		memoizedSerializedSize = size += data.getUnknownFields()
				.getSerializedSize();
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
