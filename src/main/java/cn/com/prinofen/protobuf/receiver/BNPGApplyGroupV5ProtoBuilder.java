/*
 * Converts a BNPGApplyGroupV5 whose only known field is a repeated group list, number 1. parseFrom
 * appends one BNPGApplyGroupV5Group per entry, each filled by its own
 * BNPGApplyGroupV5GroupProtoBuilder. That builder in turn parses the group's members, so one call
 * fills the whole tree. writeTo and getSerializedSize walk the same list and skip null groups.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGApplyGroupV5ProtoBuilder extends
		ProtoBuilder<BNPGApplyGroupV5> {
	/**
	* 计算内存中的字节数，避免重复计算。
	*/
	private int memoizedSerializedSize = -1;

	/**
	 * 创建 BNPGApplyGroupV5ProtoBuilder 解析器。
	 * 
	 * @param data
	 *            对应的类型参数。
	 */
	public BNPGApplyGroupV5ProtoBuilder(BNPGApplyGroupV5 data) {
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
			// 10 is field 1, length-delimited. Because the list is made lazily, input with no
			// groups leaves getGroupList null.
			case 10: {
				data.putSerializationFieldTag(1);
				List<BNPGApplyGroupV5Group> groupList = this.data.getGroupList();
				if (groupList == null) {
					groupList = new ArrayList<BNPGApplyGroupV5Group>();
					this.data.setGroupList(groupList);
				}
				BNPGApplyGroupV5Group p = new BNPGApplyGroupV5Group();
				input.readMessage(new BNPGApplyGroupV5GroupProtoBuilder(p));
				groupList.add(p);
				continue;
			}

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
		if (this.data.getGroupList() != null) {
			for (BNPGApplyGroupV5Group p : this.data.getGroupList()) {
				if (p != null) {
					// The nested length prefix comes from the group builder's getSerializedSize,
					// so that builder's size and write conditions must match.
					output.writeMessage(1, new BNPGApplyGroupV5GroupProtoBuilder(p));
				}
			}
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (this.data.getGroupList() != null) {
			for (BNPGApplyGroupV5Group p : this.data.getGroupList()) {
				if (p != null) {
					// For example, groups of 6 and 10 bytes give (1 + 1 + 6) + (1 + 1 + 10) = 20.
					size += CodedOutputStream.computeMessageSize(1,
							new BNPGApplyGroupV5GroupProtoBuilder(p));
				}
			}
		}

		size += data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

}
