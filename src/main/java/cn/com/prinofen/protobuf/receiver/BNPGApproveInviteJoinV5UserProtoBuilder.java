/*
 * Converts a BNPGApproveInviteJoinV5User with two optional strings, uri as field 1 and nickname as
 * field 2. It follows the same parse, size-cache and write order as the other builders here. Tags
 * it does not recognise go to the unknown-field set and are written back after the known fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGApproveInviteJoinV5UserProtoBuilder extends
		ProtoBuilder<BNPGApproveInviteJoinV5User> {
	/**
	* 计算内存中的字节数，避免重复计算。
	*/
	private int memoizedSerializedSize = -1;

	/**
	 * 创建 BNPGApproveInviteJoinV5UserProtoBuilder 解析器。
	 * 
	 * @param data
	 *            对应的类型参数。
	 */
	public BNPGApproveInviteJoinV5UserProtoBuilder(
			BNPGApproveInviteJoinV5User data) {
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
			// 10 and 18 are fields 1 and 2 with wire type 2.
			case 10:
				data.putSerializationFieldTag(1);
				data.setUri(input.readString());
				continue;
			case 18:
				data.putSerializationFieldTag(2);
				data.setNickname(input.readString());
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
		// Fills the size cache before output. The cache counts exactly the fields written below.
		this.getSerializedSize();
		if (this.data.getUri() != null) {
			output.writeString(1, this.data.getUri());
		}

		if (this.data.getNickname() != null) {
			output.writeString(2, this.data.getNickname());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 marks the size as not yet computed; later calls reuse the stored total.
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (this.data.getUri() != null) {
			size += CodedOutputStream.computeStringSize(1, this.data.getUri());
		}

		if (this.data.getNickname() != null) {
			// For example, nickname "Tom" costs 1 + 1 + 3 = 5 bytes.
			size += CodedOutputStream.computeStringSize(2,
					this.data.getNickname());
		}

		size += data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

}
