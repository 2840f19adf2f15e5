/*
 * Reads and writes a Reg2V5RspClient in protobuf wire format. parseFrom sets each string field
 * from its tag and keeps unknown tags on the entity. writeTo emits every non-null field in number
 * order, followed by the unknown fields. getSerializedSize computes the byte count once and caches
 * it, and writeTo calls it before writing.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg2V5RspClientProtoBuilder extends ProtoBuilder<Reg2V5RspClient> {
	/**
	 * Builders for the nested client field are created by Reg2V5RspArgsProtoBuilder's constructor
	 * and its parseFrom.
	 */
	public Reg2V5RspClientProtoBuilder(Reg2V5RspClient data) {
		super(data);
		this.memoizedSerializedSize = -1;
	}

	@Override
	public void parseFrom(final CodedInputStream input) throws IOException {
		// Tags 10 to 50 step by 8 because each is (field << 3) | 2, the length-delimited type used
		// for strings. For example, field 6 gives 50.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				// A tag of 0 means there is nothing more to read.
				return;
			case 10:
				data.putSerializationFieldTag(1);
				data.setPublicIp(input.readString());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				data.setLoginPlace(input.readString());
				break;
			case 26:
				data.putSerializationFieldTag(3);
				data.setLastLoginIp(input.readString());
				break;
			case 34:
				data.putSerializationFieldTag(4);
				data.setLastLoginPlace(input.readString());
				break;
			case 42:
				data.putSerializationFieldTag(5);
				data.setLastLoginTime(input.readString());
				break;
			case 50:
				data.putSerializationFieldTag(6);
				data.setCurrentLoginTime(input.readString());
				break;
			default:
				// Unknown tags are kept so that a later write emits them again.
				this.data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(final CodedOutputStream output) throws IOException {
		// isInitialized always returns true here, so this check never throws.
		if (!isInitialized())
			throw new RuntimeException(
					"required field is null,so stop write.");
		// Fills the size cache before writing.
		getSerializedSize();
		// Null strings are omitted, while empty strings are written with a zero length.
		if (data.getPublicIp() != null) {
			output.writeString(1, data.getPublicIp());
		}
		if (data.getLoginPlace() != null) {
			output.writeString(2, data.getLoginPlace());
		}
		if (data.getLastLoginIp() != null) {
			output.writeString(3, data.getLastLoginIp());
		}
		if (data.getLastLoginPlace() != null) {
			output.writeString(4, data.getLastLoginPlace());
		}
		if (data.getLastLoginTime() != null) {
			output.writeString(5, data.getLastLoginTime());
		}
		if (data.getCurrentLoginTime() != null) {
			output.writeString(6, data.getCurrentLoginTime());
		}
		// Unknown fields follow the six known fields.
		this.data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// A value of -1 means the size is not yet computed. After the first call the cached value
		// is returned unchanged.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getPublicIp() != null) {
				size += CodedOutputStream.computeStringSize(1, data
						.getPublicIp());
			}
			if (data.getLoginPlace() != null) {
				size += CodedOutputStream.computeStringSize(2, data
						.getLoginPlace());
			}
			if (data.getLastLoginIp() != null) {
				size += CodedOutputStream.computeStringSize(3, data
						.getLastLoginIp());
			}
			if (data.getLastLoginPlace() != null) {
				size += CodedOutputStream.computeStringSize(4, data
						.getLastLoginPlace());
			}
			if (data.getLastLoginTime() != null) {
				size += CodedOutputStream.computeStringSize(5, data
						.getLastLoginTime());
			}
			if (data.getCurrentLoginTime() != null) {
				size += CodedOutputStream.computeStringSize(6, data
						.getCurrentLoginTime());
			}
			// Counts the unknown fields so the total agrees with writeTo.
			size += this.data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

	private int memoizedSerializedSize;
}
