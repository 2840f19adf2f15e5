/*
 * Converts a BNPGApplyGroupV5Group to and from protobuf wire format. parseFrom fills the entity
 * tag by tag, and getSerializedSize totals and caches the bytes. writeTo emits uri, then each
 * non-null member, then the unknown fields. Every member is handled by a fresh
 * BNPGApplyGroupV5GroupUserProtoBuilder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGApplyGroupV5GroupProtoBuilder extends
		ProtoBuilder<BNPGApplyGroupV5Group> {
	/**
	* 计算内存中的字节数，避免重复计算。
	*/
	private int memoizedSerializedSize = -1;

	/**
	 * 创建 BNPGApplyGroupV5GroupProtoBuilder 解析器。
	 * 
	 * @param data
	 *            对应的类型参数。
	 */
	public BNPGApplyGroupV5GroupProtoBuilder(BNPGApplyGroupV5Group data) {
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
			// No field may use number 0, so a zero tag ends the message.
			case 0:
				return;
			case 10: {
				data.putSerializationFieldTag(1);
				data.setUri(input.readString());
				continue;
			}
			// Tag 18 is field 2 shifted left by 3, plus wire type 2. Each occurrence is one member
			// and is appended in wire order; the list is created on the first one.
			case 18: {
				data.putSerializationFieldTag(2);
				List<BNPGApplyGroupV5GroupUser> userList = this.data.getUserList();
				if (userList == null) {
					userList = new ArrayList<BNPGApplyGroupV5GroupUser>();
					this.data.setUserList(userList);
				}
				BNPGApplyGroupV5GroupUser p = new BNPGApplyGroupV5GroupUser();
				input.readMessage(new BNPGApplyGroupV5GroupUserProtoBuilder(p));
				userList.add(p);
				continue;
			}

			// Other tags, for example 24 (field 3, varint), are stored in the unknown-field set
			// rather than rejected.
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
		if (this.data.getUri() != null) {
			output.writeString(1, this.data.getUri());
		}

		if (this.data.getUserList() != null) {
			for (BNPGApplyGroupV5GroupUser p : this.data.getUserList()) {
				if (p != null) {
					output.writeMessage(2, new BNPGApplyGroupV5GroupUserProtoBuilder(
							p));
				}
			}
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 means the size has not been computed yet. Nothing resets it, so edits to the entity
		// after the first size call are not reflected.
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (this.data.getUri() != null) {
			size += CodedOutputStream.computeStringSize(1, this.data.getUri());
		}

		if (this.data.getUserList() != null) {
			for (BNPGApplyGroupV5GroupUser p : this.data.getUserList()) {
				if (p != null) {
					// Adds the tag, the length prefix and the body. A member holding only uri "ab"
					// adds 1 + 1 + 4 = 6 bytes.
					size += CodedOutputStream.computeMessageSize(2,
							new BNPGApplyGroupV5GroupUserProtoBuilder(p));
				}
			}
		}

		size += data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

}
