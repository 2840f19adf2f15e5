/*
 * Reads and writes a Reg2V5RspQuotaLimit in protobuf wire format. parseFrom maps varint tags 8, 16
 * and 24 to the three limits, and keeps unknown tags. writeTo and getSerializedSize apply the same
 * rule: a field is included when it is non-zero or the entity reports it as present. The computed
 * size is cached after the first call.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg2V5RspQuotaLimitProtoBuilder extends ProtoBuilder<Reg2V5RspQuotaLimit> {
	public Reg2V5RspQuotaLimitProtoBuilder(Reg2V5RspQuotaLimit data) {
		super(data);
		this.memoizedSerializedSize = -1;
	}

	@Override
	public void parseFrom(final CodedInputStream input) throws IOException {
		// Each tag is (field << 3) | 0 for a varint, so field 3 gives 24. A tag of 0 ends the
		// loop.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			case 8:
				data.putSerializationFieldTag(1);
				data.setMaxBuddies(input.readInt32());
				break;
			case 16:
				data.putSerializationFieldTag(2);
				data.setMaxGroupAdminCount(input.readInt32());
				break;
			case 24:
				data.putSerializationFieldTag(3);
				data.setMaxJoinGroupCount(input.readInt32());
				break;
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(final CodedOutputStream output) throws IOException {
		// isInitialized always returns true, so this check never throws.
		if (!isInitialized())
			throw new RuntimeException(
					"required field is null,so stop write.");
		getSerializedSize();
		// A limit of 0 is written only when hasValue(1) is true. For example, maxBuddies of 0 with
		// no mark produces no bytes.
		if ((data.getMaxBuddies() != 0) || data.hasValue(1)) {
			output.writeInt32(1, data.getMaxBuddies());
		}
		if ((data.getMaxGroupAdminCount() != 0) || data.hasValue(2)) {
			output.writeInt32(2, data.getMaxGroupAdminCount());
		}
		if ((data.getMaxJoinGroupCount() != 0) || data.hasValue(3)) {
			output.writeInt32(3, data.getMaxJoinGroupCount());
		}
		// Unknown fields are written after the three known ones.
		this.data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// A value of -1 marks the size as not yet computed. Later calls return the cached value
		// even if the limits have changed.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			// Example: maxBuddies of 100 costs one tag byte plus one varint byte, for 2 bytes in
			// total.
			if ((data.getMaxBuddies() != 0) || data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data.getMaxBuddies());
			}
			if ((data.getMaxGroupAdminCount() != 0) || data.hasValue(2)) {
				size += CodedOutputStream.computeInt32Size(2, data
						.getMaxGroupAdminCount());
			}
			if ((data.getMaxJoinGroupCount() != 0) || data.hasValue(3)) {
				size += CodedOutputStream.computeInt32Size(3, data
						.getMaxJoinGroupCount());
			}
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
