/*
 * Encodes and decodes an MMInviteMultiVideoRspArgs whose one known field is the int32 status code
 * in field 1. parseFrom stops at tag 0 and keeps any other tag as an unknown field.
 * getSerializedSize computes and caches the length once, and writeTo fills that cache, then writes
 * the status code and the unknown fields in that order.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * {@link MMInviteMultiVideoRspArgs}的ProtoBuilder编解码类
 * 
 */
public class MMInviteMultiVideoRspArgsProtoBuilder extends
		ProtoBuilder<MMInviteMultiVideoRspArgs>
{

	/**
	 * -1 marks the size as not yet computed; once it is stored, it is returned as is on every
	 * later call.
	 */
	private int	memoizedSerializedSize	= -1;

	public MMInviteMultiVideoRspArgsProtoBuilder(MMInviteMultiVideoRspArgs data)
	{
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream in) throws IOException
	{
		for (;;)
		{
			int varInt = in.readTag();
			switch (varInt)
			{
			case 0:
				return;
			case 8:
			{
				// 8 = 1(tag 必类型) << 3 | 0 (wiretype 变长类型)
				this.data.putSerializationFieldTag(1);
				this.data.setStatusCode(in.readInt32());
				break;
			}
			// Only tag 8 is matched, so field 1 sent with any other wire type is stored here with
			// the unknown fields.
			default:
			{
				this.data.getUnknownFields().parseUnknownField(varInt, in);
				break;
			}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream out) throws IOException
	{
		if (!isInitialized())
		{
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		// A zero status code is written only when hasValue(1) is true; a code of 1 costs 2 bytes,
		// tag 8 plus one varint byte.
		if (this.data.getStatusCode() != 0 || data.hasValue(1))
		{
			out.writeInt32(1, this.data.getStatusCode());
		}
		this.data.getUnknownFields().writeUnknownField(out);
	}

	@Override
	public int getSerializedSize()
	{
		int _memoizedSerializedSize = memoizedSerializedSize;
		if (_memoizedSerializedSize == -1)
		{
			long size = 0;
			if (this.data.getStatusCode() != 0 || data.hasValue(1))
			{
				size += CodedOutputStream.computeInt32Size(1,
						this.data.getStatusCode());
			}
			size += this.data.getUnknownFields().getSerializedSize();
			_memoizedSerializedSize = (int) size;
			this.memoizedSerializedSize = (int) size;
		}
		return _memoizedSerializedSize;
	}

	public boolean isInitialized()
	{
		return true;
	}
}
