/*
 * Converts a GetContactInfosV5ReqArgs entity to and from protobuf. Field 1 is a repeated nested
 * message, and each element is encoded and decoded by its own GetContactInfoV5ReqArgsProtoBuilder.
 * Field 2 is the mask string. parseFrom appends one element for each field-1 occurrence, while
 * writeTo and getSerializedSize walk the list with the same null checks, so the cached size
 * matches the bytes written.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetContactInfosV5ReqArgsProtoBuilder extends ProtoBuilder<GetContactInfosV5ReqArgs> {
	
	@SuppressWarnings("unused")
	private int memoizedSerializedSize = -1;

	public GetContactInfosV5ReqArgsProtoBuilder(GetContactInfosV5ReqArgs data) {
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
				// Tag 10 is field 1, length-delimited, and each occurrence adds one element. The
				// list is created only when the first element arrives; if data already holds a
				// list, the new elements are appended to it.
				case 10:
				{
					data.putSerializationFieldTag(1);
					List<GetContactInfoV5ReqArgs> __contactList = data.getContactList();
					if (__contactList == null)
					{
						__contactList = new ArrayList<GetContactInfoV5ReqArgs>();
						data.setContactList(__contactList);
					}
					GetContactInfoV5ReqArgs __tmp1 = new GetContactInfoV5ReqArgs();
					// readMessage passes the nested bytes to a fresh builder, which fills __tmp1
					// before it joins the list.
					input.readMessage(new GetContactInfoV5ReqArgsProtoBuilder(__tmp1));
					__contactList.add(__tmp1);
					break;
				}
				case 18:
				{
					data.putSerializationFieldTag(2);
					data.setMask(input.readString());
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
		
		if (data.getContactList() != null)
		{
			for (GetContactInfoV5ReqArgs __constactList : data.getContactList())
			{
				// Null elements are skipped both here and in getSerializedSize, and an empty or
				// null list writes nothing for field 1.
				if (__constactList == null) continue;
				output.writeMessage(1, new GetContactInfoV5ReqArgsProtoBuilder(__constactList));
			}
		}
		if (data.getMask() != null)
		{
			output.writeString(2, data.getMask());
		}
		
		data.getUnknownFields().writeUnknownField(output);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// Once a size has been cached it is returned without walking the list, so elements added
		// afterwards are not counted.
		if (size != -1)
			return size;
		size = 0;
		
		if (data.getContactList() != null)
		{
			for (GetContactInfoV5ReqArgs __constactList : data.getContactList())
			{
				if (__constactList == null) continue;
				// Each element costs a tag byte, a length varint and its own encoded body; for
				// example, a body of 5 bytes adds 7. A new nested builder is created per element,
				// so its size is computed afresh.
				size += CodedOutputStream.computeMessageSize(1, new GetContactInfoV5ReqArgsProtoBuilder(__constactList));
			}
		}
		if (data.getMask() != null)
		{
			size += CodedOutputStream.computeStringSize(2, data.getMask());
		}
		
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
