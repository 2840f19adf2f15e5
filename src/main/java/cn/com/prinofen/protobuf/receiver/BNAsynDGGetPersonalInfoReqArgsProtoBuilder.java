/*
 * Serializes BNAsynDGGetPersonalInfoReqArgs, whose field 1 is a repeated embedded group message.
 * Each group is handled by a fresh BNAsynDGGetPersonalInfoGroupProtoBuilder for reading, sizing
 * and writing, so a group's cached size lasts only for that one call.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNAsynDGGetPersonalInfoReqArgsProtoBuilder extends
		ProtoBuilder<BNAsynDGGetPersonalInfoReqArgs> {
	private int memoizedSerializedSize = -1;

	public BNAsynDGGetPersonalInfoReqArgsProtoBuilder(
				BNAsynDGGetPersonalInfoReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream stream) throws IOException {
		while (true) {
			int tag = stream.readTag();
			switch (tag) {
			case 0:
				return;
			// Tag 10 is field 1 with wire type 2 (length-delimited). Every occurrence appends one
			// group, so three entries on the wire give a list of three in wire order.
			case 10:
				data.putSerializationFieldTag(1);
				List<BNAsynDGGetPersonalInfoGroup> groupList = data
						.getGroupList();
				// The list is created only when the first group arrives. With no field 1 on the
				// wire, getGroupList stays as it was, possibly null.
				if (groupList == null) {
					groupList = new ArrayList<BNAsynDGGetPersonalInfoGroup>();
					data.setGroupList(groupList);
				}
				BNAsynDGGetPersonalInfoGroup groupGroup = new BNAsynDGGetPersonalInfoGroup();
				stream.readMessage(new BNAsynDGGetPersonalInfoGroupProtoBuilder(
						groupGroup));
				groupList.add(groupGroup);
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, stream);
				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream stream) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();
		if (data.getGroupList() != null) {
			for (BNAsynDGGetPersonalInfoGroup groupGroup : data.getGroupList()) {
				// Null elements are skipped here and in getSerializedSize alike, which keeps the
				// computed size equal to the bytes written.
				if (groupGroup != null) {
					stream.writeMessage(1, new BNAsynDGGetPersonalInfoGroupProtoBuilder(
							groupGroup));
				}
			}
		}
		data.getUnknownFields().writeUnknownField(stream);
	}

	@Override
	public int getSerializedSize() {
		if (memoizedSerializedSize == -1) {
			long size = 0;
			if (data.getGroupList() != null) {
				for (BNAsynDGGetPersonalInfoGroup groupGroup : data
						.getGroupList()) {
					if (groupGroup != null) {
						size += CodedOutputStream.computeMessageSize(1,
								new BNAsynDGGetPersonalInfoGroupProtoBuilder(groupGroup));
					}
				}
			}
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = (int) size;
		}
		return memoizedSerializedSize;
	}

	public boolean isInitialized() {
		return true;
	}
}
