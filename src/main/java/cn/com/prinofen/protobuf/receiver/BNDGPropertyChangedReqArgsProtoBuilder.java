/*
 * Serializes and parses a BNDGPropertyChangedReqArgs whose only known field is a repeated nested
 * message, field 1. Each occurrence of tag 10 is parsed by a fresh
 * BNDGPropertyChangedGroupProtoBuilder into a new group and appended to the list, so elements keep
 * their wire order. writeTo and getSerializedSize walk the list the same way, skip null elements,
 * and hand each element to a new group builder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNDGPropertyChangedReqArgsProtoBuilder extends ProtoBuilder<BNDGPropertyChangedReqArgs> {

	public BNDGPropertyChangedReqArgsProtoBuilder(BNDGPropertyChangedReqArgs data) {
		super(data);
	}

	private int memoizedSerializedSize = -1;
	@Override
	public void parseFrom(CodedInputStream in) throws IOException {
		int tag = 0;
		while (true) {
			tag = in.readTag();
			switch (tag) {
			case 0: {
				return;
			}
			case 10: {
				data.putSerializationFieldTag(1);
					List<BNDGPropertyChangedGroup> groupList0 = data.getGroupList();
					// The list is created on the first element, so an absent field leaves it null;
					// later elements append to the same list.
					if (groupList0 == null) {
						groupList0 = new ArrayList<BNDGPropertyChangedGroup>();
						data.setGroupList(groupList0);
					}
					BNDGPropertyChangedGroup temp1 = new BNDGPropertyChangedGroup();
					// Reads one length-delimited element and passes it to the group builder, which
					// fills temp1.
					in.readMessage(new BNDGPropertyChangedGroupProtoBuilder(temp1));
					groupList0.add(temp1);
				continue;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag, in);
				break;
			}
			}
		}
	}

	public void writeTo(CodedOutputStream out) throws IOException {
		if (this.isInitialized() == false)
			throw new RuntimeException("required field is null,so stop write.");
		this.getSerializedSize();
		if (data.getGroupList() != null) {
			for (BNDGPropertyChangedGroup groupItem : data.getGroupList()) {
				if (groupItem != null)
					out.writeMessage(1, new BNDGPropertyChangedGroupProtoBuilder(groupItem));
			}
		}
		data.getUnknownFields().writeUnknownField(out);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if(size == -1){
			size = 0;
		if (data.getGroupList() != null) {
			for (BNDGPropertyChangedGroup groupItem : data.getGroupList()) {
				if (groupItem == null)
					continue;
					// Each new group builder starts with an empty size cache, so the element's
					// size is computed fresh here.
					size += CodedOutputStream.computeMessageSize(1, new BNDGPropertyChangedGroupProtoBuilder(groupItem));
			}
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
