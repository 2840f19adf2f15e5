/*
 * Reads and writes MMSendDataRspArgs in protobuf wire format through the inherited data entity,
 * with statusCode as field 1, pkgIndex as field 2 and convId as field 3. parseFrom loops over tags
 * until tag 0. writeTo emits the known fields in number order and then the unknown fields.
 * getSerializedSize computes the same total once and caches it.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMSendDataRspArgsProtoBuilder extends ProtoBuilder<MMSendDataRspArgs>
{

	/**
	 * Size cache, -1 until first computed and never reset afterwards, so the entity should not
	 * change after the first size or write call.
	 */
	private int	memoizedSerializedSize = -1;

	public MMSendDataRspArgsProtoBuilder(MMSendDataRspArgs data)
	{
		super(data);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.feinno.serialization.protobuf.ProtoBuilder#parseFrom(com.feinno
	 * .serialization.protobuf.CodedInputStream)
	 */
	@Override
	public void parseFrom(CodedInputStream input) throws IOException
	{
		final int FIELD_1 = 1;
		final int FIELD_2 = 2;
		final int FIELD_3 = 3;

		do
		{
			final int tag = input.readTag();
			switch (tag)
			{
				// Tag 0, returned at end of input, is the only exit from the read loop.
				case 0:
				{
					return;
				}
				// Tags are (field << 3) | wire type: 0x8 is field 1 as a varint, 0x10 is field 2
				// as a varint and 0x1A is field 3 length-delimited.
				case 0x8:
				{
					data.putSerializationFieldTag(FIELD_1);
					data.setStatusCode(input.readInt32());
					break;
				}
				case 0x10:
				{
					data.putSerializationFieldTag(FIELD_2);
					data.setPkgIndex(input.readInt32());
					break;
				}
				case 0x1A:
				{
					data.putSerializationFieldTag(FIELD_3);
					data.setConvId(input.readString());
					break;
				}
				// Other tags are kept as unknown fields and written back after convId.
				default:
				{
					data.getUnknownFields().parseUnknownField(tag, input);
				}
			}
		}
		while (true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.feinno.serialization.protobuf.ProtoBuilder#writeTo(com.feinno.
	 * serialization.protobuf.CodedOutputStream)
	 */
	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		if (!isInitialized())
		{
			throw new RuntimeException("required field is null,so stop write.");
		}

		getSerializedSize();

		// A zero status code is emitted only when hasValue(1) reports it. statusCode 200 encodes
		// as 0x08 0xC8 0x01, three bytes, the same count getSerializedSize adds.
		if (data.getStatusCode() != 0 || data.hasValue(1))
		{
			output.writeInt32(1, data.getStatusCode());
		}

		if (data.getPkgIndex() != 0 || data.hasValue(2))
		{
			output.writeInt32(2, data.getPkgIndex());
		}

		if (data.getConvId() != null)
		{
			output.writeString(3, data.getConvId());
		}

		data.getUnknownFields().writeUnknownField(output);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.feinno.serialization.protobuf.ProtoBuilder#getSerializedSize()
	 */
	@Override
	public int getSerializedSize()
	{
		int size = memoizedSerializedSize;
		if (size != -1)
		{
			return size;
		}

		size = 0;

		if (data.getStatusCode() != 0 || data.hasValue(1))
		{
			size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
		}

		if (data.getPkgIndex() != 0 || data.hasValue(2))
		{
			size += CodedOutputStream.computeInt32Size(2, data.getPkgIndex());
		}

		if (data.getConvId() != null)
		{
			size += CodedOutputStream.computeStringSize(3, data.getConvId());
		}

		size += data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

	public boolean isInitialized()
	{
		return true;
	}
}
