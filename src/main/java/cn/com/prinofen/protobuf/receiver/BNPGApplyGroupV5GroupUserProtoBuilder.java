/*
 * Converts a BNPGApplyGroupV5GroupUser with three optional strings: uri (field 1), nickname (field
 * 2) and note (field 3). parseFrom sets each string from its length-delimited tag.
 * getSerializedSize caches the total of the non-null fields plus the unknown fields, and writeTo
 * emits the same fields in number order. BNPGApplyGroupV5GroupProtoBuilder creates one of these
 * per member when reading or writing a group.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGApplyGroupV5GroupUserProtoBuilder extends
		ProtoBuilder<BNPGApplyGroupV5GroupUser> {
	/**
	* 计算内存中的字节数，避免重复计算。
	*/
	private int memoizedSerializedSize = -1;

	/**
	 * 创建 BNPGApplyGroupV5GroupUserProtoBuilder 解析器。
	 * 
	 * @param data
	 *            对应的类型参数。
	 */
	public BNPGApplyGroupV5GroupUserProtoBuilder(BNPGApplyGroupV5GroupUser data) {
		super(data);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int num = input.readTag();
			switch (num) {
			case 0:
				return;
			// Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. A repeated tag replaces
			// the earlier value.
			case 10:
				data.putSerializationFieldTag(1);
				data.setUri(input.readString());
				continue;
			case 18:
				data.putSerializationFieldTag(2);
				data.setNickname(input.readString());
				continue;
			case 26:
				data.putSerializationFieldTag(3);
				data.setNote(input.readString());
				continue;

			default:
				this.data.getUnknownFields().parseUnknownField(num, input);
				continue;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		this.getSerializedSize();
		// A null string is left out entirely, while an empty string still costs a tag byte and a
		// zero length byte.
		if (this.data.getUri() != null) {
			output.writeString(1, this.data.getUri());
		}

		if (this.data.getNickname() != null) {
			output.writeString(2, this.data.getNickname());
		}

		if (this.data.getNote() != null) {
			output.writeString(3, this.data.getNote());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 until getSerializedSize first runs; after that the stored total is returned
		// unchanged.
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		// For example, uri "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4.
		if (this.data.getUri() != null) {
			size += CodedOutputStream.computeStringSize(1, this.data.getUri());
		}

		if (this.data.getNickname() != null) {
			size += CodedOutputStream.computeStringSize(2,
					this.data.getNickname());
		}

		if (this.data.getNote() != null) {
			size += CodedOutputStream.computeStringSize(3, this.data.getNote());
		}

		size += data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}
}
