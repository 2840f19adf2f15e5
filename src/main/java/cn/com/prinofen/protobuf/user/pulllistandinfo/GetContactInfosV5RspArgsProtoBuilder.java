/*
 * Converts a GetContactInfosV5RspArgs entity to and from protobuf. Field 1 is an int32 status
 * code, and field 2 is a repeated GetContactInfoV5RspArgs message whose elements are handled by
 * their own nested builders. Unrecognized tags are kept and written again at the end. writeTo
 * fills the size cache first and then emits fields under the same conditions that
 * getSerializedSize counts.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetContactInfosV5RspArgsProtoBuilder extends ProtoBuilder<GetContactInfosV5RspArgs> {
	
	@SuppressWarnings("unused")
	private int memoizedSerializedSize = -1;

	public GetContactInfosV5RspArgsProtoBuilder(GetContactInfosV5RspArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
				case 0:
					return;
				default:
				{
					data.getUnknownFields().parseUnknownField(tag, input);
					break;
				}
				case 8:
				{
					data.putSerializationFieldTag(1);
					data.setStatusCode(input.readInt32());
					break;
				}
				case 18:
				{
					// Tag 18 is field 2, length-delimited. Each occurrence parses one contact
					// through a fresh nested builder and appends it, creating the list on first
					// use.
					data.putSerializationFieldTag(2);
					List<GetContactInfoV5RspArgs> __contactList = data.getContactList();
					if (__contactList == null)
					{
						__contactList = new ArrayList<GetContactInfoV5RspArgs>();
						data.setContactList(__contactList);
					}
					GetContactInfoV5RspArgs __tmp1 = new GetContactInfoV5RspArgs();
					input.readMessage(new GetContactInfoV5RspArgsProtoBuilder(__tmp1));
					__contactList.add(__tmp1);
					break;
				}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException("required field is null,so stop write.");
		
		getSerializedSize();
		
		// A status code of 0 is written only when hasValue(1) is true; any nonzero code is always
		// written.
		if (data.getStatusCode() != 0 || data.hasValue(1))
		{
			output.writeInt32(1, data.getStatusCode());
		}
		if (data.getContactList() != null)
		{
			for (GetContactInfoV5RspArgs __constactList : data.getContactList())
			{
				// Null contacts are skipped, and so are skipped in the size as well, keeping the
				// two counts equal.
				if (__constactList == null) continue;
				output.writeMessage(2, new GetContactInfoV5RspArgsProtoBuilder(__constactList));
			}
		}
		
		data.getUnknownFields().writeUnknownField(output);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// A cached size other than -1 is returned immediately.
		if (size != -1)
			return size;
		size = 0;
		
		if (data.getStatusCode() != 0 || data.hasValue(1))
		{
			size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
		}
		if (data.getContactList() != null)
		{
			for (GetContactInfoV5RspArgs __constactList : data.getContactList())
			{
				if (__constactList == null) continue;
				// For a contact whose encoded body is 200 bytes, this adds 203: one tag byte, a
				// two-byte length varint and the body.
				size += CodedOutputStream.computeMessageSize(2, new GetContactInfoV5RspArgsProtoBuilder(__constactList));
			}
		}
		
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
