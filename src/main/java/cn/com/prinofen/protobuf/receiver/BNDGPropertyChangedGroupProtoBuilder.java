/*
 * Serializes and parses a BNDGPropertyChangedGroup using five length-delimited string fields
 * numbered 1 to 5. parseFrom reads tags until it gets zero, setting the matching field and
 * recording its number on the entity, and it stores any other field as unknown. writeTo writes
 * each non-null field and then the unknown fields, and getSerializedSize sums the same parts and
 * caches the total. BNDGPropertyChangedReqArgsProtoBuilder creates one of these per list element,
 * both for parsing and for writing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGPropertyChangedGroupProtoBuilder extends ProtoBuilder<BNDGPropertyChangedGroup> {

	public BNDGPropertyChangedGroupProtoBuilder(BNDGPropertyChangedGroup data) {
		super(data);
	}

	/**
	 * -1 marks the size as not yet computed; once it is set, getSerializedSize returns it
	 * unchanged.
	 */
	private int memoizedSerializedSize = -1;
	@Override
	public void parseFrom(CodedInputStream in) throws IOException {
		int tag = 0;
		while (true) {
			// Tag 26, for example, is 3 << 3 | 2, which is field 3 as a length-delimited string.
			tag = in.readTag();
			switch (tag) {
			case 0: {
				return;
			}
			case 10: {
				data.putSerializationFieldTag(1);
					data.setGroupUri(in.readString());
				continue;
			}
			case 18: {
				data.putSerializationFieldTag(2);
					data.setGroupVersion(in.readString());
				continue;
			}
			case 26: {
				data.putSerializationFieldTag(3);
					data.setGroupName(in.readString());
				continue;
			}
			case 34: {
				data.putSerializationFieldTag(4);
					data.setGroupMemberMajorVersion(in.readString());
				continue;
			}
			case 42: {
				data.putSerializationFieldTag(5);
					data.setGroupMemberMinorVersion(in.readString());
				continue;
			}
			// Unrecognised tags are kept as unknown fields, and break only exits the switch, so
			// the loop goes on.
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
		// Computes and caches the size before writing; the result is discarded.
		this.getSerializedSize();
		if (data.getGroupUri() != null)
			out.writeString(1, data.getGroupUri());
		if (data.getGroupVersion() != null)
			out.writeString(2, data.getGroupVersion());
		if (data.getGroupName() != null)
			out.writeString(3, data.getGroupName());
		if (data.getGroupMemberMajorVersion() != null)
			out.writeString(4, data.getGroupMemberMajorVersion());
		if (data.getGroupMemberMinorVersion() != null)
			out.writeString(5, data.getGroupMemberMinorVersion());
		data.getUnknownFields().writeUnknownField(out);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if(size == -1){
			size = 0;
		// A null field adds nothing, which matches the skip in writeTo, so the size equals the
		// bytes written.
		if (data.getGroupUri() != null)
			size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
		if (data.getGroupVersion() != null)
			size += CodedOutputStream.computeStringSize(2, data.getGroupVersion());
		if (data.getGroupName() != null)
			size += CodedOutputStream.computeStringSize(3, data.getGroupName());
		if (data.getGroupMemberMajorVersion() != null)
			size += CodedOutputStream.computeStringSize(4, data.getGroupMemberMajorVersion());
		if (data.getGroupMemberMinorVersion() != null)
			size += CodedOutputStream.computeStringSize(5, data.getGroupMemberMinorVersion());
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;	
		}
		return size;
	}

	public boolean isInitialized() {
		return true;
	}
}
