/*
 * Converts a BNMVEventUserEntered to and from protobuf wire format. parseFrom decodes each field-1
 * record into a new MultiVideoMember through its own builder and appends it to the entity's list;
 * any other tag is kept as an unknown field. writeTo emits every non-null member in list order,
 * then the stored unknown fields. writeTo first calls getSerializedSize, which fills the cached
 * size.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BNMVEventUserEnteredProtoBuilder extends
		ProtoBuilder<BNMVEventUserEntered> {

	public BNMVEventUserEnteredProtoBuilder(BNMVEventUserEntered data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				done = true;
				break;
			// Tag 10 is field 1 with wire type 2 (length-delimited), i.e. 1 << 3 | 2; each
			// occurrence adds one member, so repeated records accumulate in arrival order.
			case 10: {
				data.putSerializationFieldTag(1);
				List<MultiVideoMember> list = data.getMembers();
				if (list == null) {
					list = new ArrayList<MultiVideoMember>();
					data.setMembers(list);
				}
				MultiVideoMember val = new MultiVideoMember();
				input.readMessage(new MultiVideoMemberProtoBuilder(val));
				list.add(val);
				break;
			}
			default:
				// Unrecognised tags are stored, not dropped, so writeTo emits them again.
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();

		if (data.getMembers() != null) {
			for (MultiVideoMember element : data.getMembers()) {
				if (element != null) {
					output.writeMessage(1,
							new MultiVideoMemberProtoBuilder(element));
				}
			}
		}

		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 means not yet computed; once set, the size is returned as is, even if the entity changes
	 * later.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		if (data.getMembers() != null) {
			MultiVideoMember element = null;
			for (Iterator<MultiVideoMember> i$ = data.getMembers().iterator(); i$
					.hasNext();) {
				element = i$.next();

				// Null entries are skipped here as in writeTo, so the computed size matches the
				// bytes actually written.
				if (element == null) {
					continue;
				}
				size += CodedOutputStream.computeMessageSize(1,
						new MultiVideoMemberProtoBuilder(element));
			}
		}

		memoizedSerializedSize = size += data.getUnknownFields()
				.getSerializedSize();
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
