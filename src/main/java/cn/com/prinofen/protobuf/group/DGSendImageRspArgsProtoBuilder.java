/*
 * Encodes and decodes a DGSendImageRspArgs entity in protobuf wire format: an int32 status at
 * field 1 and three strings at fields 2 to 4. parseFrom reads tags until a zero tag, recording
 * each known field number on the entity and keeping unknown tags. writeTo fills the cached size
 * first, then writes the fields in number order followed by the unknown fields. getSerializedSize
 * uses the same presence rules, so the size it reports equals the bytes written.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendImageRspArgsProtoBuilder extends ProtoBuilder<DGSendImageRspArgs>
{

	public DGSendImageRspArgsProtoBuilder(DGSendImageRspArgs data)
	{
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException
	{
		int tag;
		while ((tag = input.readTag()) != 0)
		{
			switch (tag)
			{
				// Tag 8 is field 1 as a varint (1 << 3 | 0); the string fields use wire type 2,
				// giving tags 18, 26 and 34 for fields 2, 3 and 4.
				case 8:
					data.putSerializationFieldTag(1);
					this.data.setStatusCode(input.readInt32());
					break;
				case 18:
					data.putSerializationFieldTag(2);
					this.data.setTargetGroupUri(input.readString());
					break;
				case 26:
					data.putSerializationFieldTag(3);
					this.data.setSendDatetime(input.readString());
					break;
				case 34:
					data.putSerializationFieldTag(4);
					this.data.setMessageId(input.readString());
					break;
				// Other tags are stored in the unknown-field set, which is written back after
				// field 4.
				default:
					this.data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		if (!isInitialized())
		{
			throw new RuntimeException("required field is null,so stop write.");
		}

		getSerializedSize();

		// A status of 0 is written only when hasValue(1) holds; each string field is skipped when
		// null.
		if (this.data.getStatusCode() != 0 || this.data.hasValue(1))
		{
			output.writeInt32(1, this.data.getStatusCode());
		}
		if (this.data.getTargetGroupUri() != null)
		{
			output.writeString(2, this.data.getTargetGroupUri());
		}
		if (this.data.getSendDatetime() != null)
		{
			output.writeString(3, this.data.getSendDatetime());
		}
		if (this.data.getMessageId() != null)
		{
			output.writeString(4, this.data.getMessageId());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 means not yet computed; after the first call the stored size is reused without reading
	 * the entity again.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize()
	{
		int size = this.memoizedSerializedSize;
		if (size == -1)
		{
			long _memoizedSerializedSize = 0;
			// These conditions mirror writeTo; for example, status 200 needs a two-byte varint
			// plus one tag byte, so it adds 3.
			if (this.data.getStatusCode() != 0 || this.data.hasValue(1))
			{
				_memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
			}
			if (this.data.getTargetGroupUri() != null)
			{
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(2, this.data.getTargetGroupUri());
			}
			if (this.data.getSendDatetime() != null)
			{
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(3, this.data.getSendDatetime());
			}
			if (this.data.getMessageId() != null)
			{
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(4, this.data.getMessageId());
			}
			_memoizedSerializedSize += this.data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = (int) _memoizedSerializedSize;
		}

		return memoizedSerializedSize;
	}

	/**
	 * No required fields are checked, so this returns true.
	 */
	public boolean isInitialized()
	{
		return true;
	}

}
