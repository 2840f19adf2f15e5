/*
 * Encodes and decodes the request payload, whose only known field is the repeated group list. Each
 * group is parsed or written through its own group builder, which in turn handles that group's
 * members. As in the nested builders, size is computed once and cached.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGPresenceChangedV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGPresenceChangedV5ReqArgs> {
	public BNPGPresenceChangedV5ReqArgsProtoBuilder(BNPGPresenceChangedV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// 10 = 1<<3|2, which is one length-delimited group. The list is created on first use,
			// and each occurrence appends one group in arrival order.
			case 10: {
				data.putSerializationFieldTag(1);
				List<BNPGPresenceChangedV5Group> list = data.getGroupList();
				if (list == null) {
					data.setGroupList(list = new ArrayList<BNPGPresenceChangedV5Group>());
				}
				BNPGPresenceChangedV5Group _data = new BNPGPresenceChangedV5Group();
				input.readMessage(new BNPGPresenceChangedV5GroupProtoBuilder(_data));
				list.add(_data);
				break;
			}
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// 必填项检查
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		// Null groups are skipped. A null or empty list writes nothing, so a parsed copy has a
		// null list.
		if (data.getGroupList() != null) {
			for (BNPGPresenceChangedV5Group _data : data.getGroupList()) {
				if (_data != null) {
					output.writeMessage(1, new BNPGPresenceChangedV5GroupProtoBuilder(_data));
				}
			}
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 marks the size as not computed. It is never reset, so changes to the group list after the
	 * first size call are not reflected by this builder.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (data.getGroupList() != null) {
			for (BNPGPresenceChangedV5Group _data : data.getGroupList()) {
				if (_data != null) {
					size += CodedOutputStream.computeMessageSize(1,
							new BNPGPresenceChangedV5GroupProtoBuilder(_data));
				}
			}
		}
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public boolean isInitialized() {
		return true;
	}
}
