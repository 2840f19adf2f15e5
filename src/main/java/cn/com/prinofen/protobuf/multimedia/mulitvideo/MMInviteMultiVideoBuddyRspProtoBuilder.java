/*
 * Encodes and decodes an MMInviteMultiVideoBuddyRsp in the protobuf wire format, using two int32
 * fields: field 1 is the status code and field 2 is the session id. parseFrom fills the wrapped
 * entity from a stream. getSerializedSize works out the encoded length and caches it. writeTo
 * fills that cache, then writes the known fields in field-number order, followed by any unknown
 * fields kept from parsing.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * {@link MMInviteMultiVideoBuddyRsp}的ProtoBuilder编解码类
 * 
 */
public class MMInviteMultiVideoBuddyRspProtoBuilder extends
		ProtoBuilder<MMInviteMultiVideoBuddyRsp>
{

	/**
	 * -1 means the size has not been computed yet; once it is set, later calls reuse it even if
	 * the entity has changed since.
	 */
	private int	memoizedSerializedSize	= -1;

	public MMInviteMultiVideoBuddyRspProtoBuilder(MMInviteMultiVideoBuddyRsp data)
	{
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream in) throws IOException
	{
		for (;;)
		{
			// Tag 0 is never a valid field tag, so reading it ends the loop and the parse.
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
			case 16:
			{
				// 16 = 2(tag 必类型) << 3 | 0 (wiretype 变长类型)
				this.data.putSerializationFieldTag(2);
				this.data.setSessionId(in.readInt32());
				break;
			}
			// Any other tag lands here and is kept in the unknown fields so writeTo can emit it
			// again; this includes field 1 or 2 sent with a non-varint wire type.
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
		// Fills the size cache; the returned value is not used here.
		getSerializedSize();
		// A zero status code is skipped unless hasValue(1) is true, because zero is the int32
		// default.
		if (this.data.getStatusCode() != 0 || data.hasValue(1))
		{
			out.writeInt32(1, this.data.getStatusCode());
		}
		if (this.data.getSessionId() != 0 || data.hasValue(2))
		{
			out.writeInt32(2, this.data.getSessionId());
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
			// Each present field adds its tag byte and its varint; a status code of 5 costs 2
			// bytes, one for tag 8 and one for the value.
			if (this.data.getStatusCode() != 0 || data.hasValue(1))
			{
				size += CodedOutputStream.computeInt32Size(1,
						this.data.getStatusCode());
			}
			if (this.data.getSessionId() != 0 || data.hasValue(2))
			{
				size += CodedOutputStream.computeInt32Size(2,
						this.data.getSessionId());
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
