/*
 * Encodes and decodes a DGUpdatePersonalInfoReqArgs with three string fields, uri, msgRecvPolicy
 * and smsRecvPolicy, as numbers 1 to 3. parseFrom loops over tags and stores each value on data.
 * writeTo writes the non-null fields and then the unknown fields. getSerializedSize adds up the
 * same parts once and caches the sum.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGUpdatePersonalInfoReqArgsProtoBuilder extends
		ProtoBuilder<DGUpdatePersonalInfoReqArgs> {

	public DGUpdatePersonalInfoReqArgsProtoBuilder(
			DGUpdatePersonalInfoReqArgs eventArgs) {
		super(eventArgs);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public void parseFrom(CodedInputStream intput) throws IOException {
		while (true) {
			int tag = intput.readTag();
			// Tags are field<<3|2, giving 10, 18 and 26 for fields 1 to 3, e.g. 3<<3|2 = 26. Zero
			// ends parsing, and a repeated tag overwrites the earlier value.
			switch (tag) {
			case 0:
				return;
			case 10:
				data.putSerializationFieldTag(1);
				data.setUri(intput.readString());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				data.setMsgRecvPolicy(intput.readString());
				break;
			case 26:
				data.putSerializationFieldTag(3);
				data.setSmsRecvPolicy(intput.readString());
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
		// isInitialized always returns true, so writing never stops here.
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		if (data.getUri() != null) {
			output.writeString(1, data.getUri());
		}
		if (data.getMsgRecvPolicy() != null) {
			output.writeString(2, data.getMsgRecvPolicy());
		}
		if (data.getSmsRecvPolicy() != null) {
			output.writeString(3, data.getSmsRecvPolicy());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@SuppressWarnings("unused")
	@Override
	public int getSerializedSize() {
		// -1 marks the size as not yet computed; once set, it is returned as is, even if fields
		// change later.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getUri() != null) {
				size += CodedOutputStream.computeStringSize(1, data.getUri());
			}
			if (data.getMsgRecvPolicy() != null) {
				size += CodedOutputStream.computeStringSize(2, data
						.getMsgRecvPolicy());
			}
			if (data.getSmsRecvPolicy() != null) {
				size += CodedOutputStream.computeStringSize(3, data
						.getSmsRecvPolicy());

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
