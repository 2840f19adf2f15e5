/*
 * Encodes and decodes an MMInviteMultiVideoDialogReqArgs in the protobuf wire format. Field 1 is
 * the session id string, field 2 the int32 status code, field 3 the invite call id string and
 * field 4 the invite CSeq string. parseFrom maps each tag to its setter and keeps unmatched tags
 * as unknown fields. getSerializedSize sums and caches the encoded length, and writeTo fills that
 * cache, then writes the present fields in field-number order followed by the unknown fields.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * {@link MMInviteMultiVideoDialogReqArgs}的ProtoBuilder编解码类
 * 
 */
public class MMInviteMultiVideoDialogReqArgsProtoBuilder extends
		ProtoBuilder<MMInviteMultiVideoDialogReqArgs>
{

	/**
	 * -1 means not yet computed; the cached value is reused on later calls even if the entity has
	 * changed.
	 */
	private int	memoizedSerializedSize	= -1;

	public MMInviteMultiVideoDialogReqArgsProtoBuilder(
			MMInviteMultiVideoDialogReqArgs data)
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
			// Tag 0 is never a valid field tag, so it ends the parse.
			case 0:
				return;
			case 10:
			{
				// 10 = 1(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(1);
				this.data.setSessionId(in.readString());
				break;
			}
			case 16:
			{
				// 16 = 2(tag 必类型) << 3 | 0 (wiretype 变长类型)
				this.data.putSerializationFieldTag(2);
				this.data.setStatusCode(in.readInt32());
				break;
			}
			case 26:
			{
				// 26 = 3(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(3);
				this.data.setInviteCallId(in.readString());
				break;
			}
			case 34:
			{
				// 34 = 4(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(4);
				this.data.setInviteCseq(in.readString());
				break;
			}
			// Unmatched tags are stored as unknown fields and written back after the known ones;
			// field 2 arriving length-delimited as tag 18 is one example.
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
		// String fields are written only when non-null; an empty string still goes out as its tag
		// plus a zero length byte.
		if (this.data.getSessionId() != null)
		{
			out.writeString(1, this.data.getSessionId());
		}
		// A zero status code is written only when hasValue(2) is true.
		if (this.data.getStatusCode() != 0 || data.hasValue(2))
		{
			out.writeInt32(2, this.data.getStatusCode());
		}
		if (this.data.getInviteCallId() != null)
		{
			out.writeString(3, this.data.getInviteCallId());
		}
		if (this.data.getInviteCseq() != null)
		{
			out.writeString(4, this.data.getInviteCseq());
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
			// A string field costs a tag byte, a varint length and its UTF-8 bytes, so a session
			// id "abc" adds 1 + 1 + 3 = 5 bytes.
			if (this.data.getSessionId() != null)
			{
				size += CodedOutputStream.computeStringSize(1,
						this.data.getSessionId());
			}
			if (this.data.getStatusCode() != 0 || data.hasValue(2))
			{
				size += CodedOutputStream.computeInt32Size(2,
						this.data.getStatusCode());
			}
			if (this.data.getInviteCallId() != null)
			{
				size += CodedOutputStream.computeStringSize(3,
						this.data.getInviteCallId());
			}
			if (this.data.getInviteCseq() != null)
			{
				size += CodedOutputStream.computeStringSize(4,
						this.data.getInviteCseq());
			}
			size += this.data.getUnknownFields().getSerializedSize();
			// The long total is narrowed to int for the cache.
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
