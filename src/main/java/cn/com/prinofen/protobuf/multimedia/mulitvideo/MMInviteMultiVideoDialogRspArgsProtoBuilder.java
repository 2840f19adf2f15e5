/*
 * Encodes and decodes an MMInviteMultiVideoDialogRspArgs whose only known field is the int32
 * status code in field 1. parseFrom reads tags until tag 0 and keeps any other tag as an unknown
 * field. getSerializedSize computes and caches the length, and writeTo fills that cache, then
 * writes the status code followed by the unknown fields.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * {@link MMInviteMultiVideoDialogRspArgs}的ProtoBuilder编解码类
 * 
 */
public class MMInviteMultiVideoDialogRspArgsProtoBuilder extends
		ProtoBuilder<MMInviteMultiVideoDialogRspArgs>
{

	/**
	 * Starts at -1 to mean "not computed"; after the first getSerializedSize call, the cached size
	 * is reused.
	 */
	private int	memoizedSerializedSize	= -1;

	public MMInviteMultiVideoDialogRspArgsProtoBuilder(
			MMInviteMultiVideoDialogRspArgs data)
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
			// Field 1 sent with another wire type also lands here, because only tag 8 is matched.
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
		// A zero status code is skipped unless hasValue(1) is true; a code of 200 is written as
		// tag 8 plus a two-byte varint, 3 bytes in all.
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
