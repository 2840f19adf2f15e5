/*
 * Encodes and decodes an MMInviteMultiVideoReqArgs as six length-delimited string fields, numbered
 * 1 to 6: sessionId, invitor, mvType, inviteCallId, inviteCseq and group. parseFrom maps each tag
 * to the matching setter until tag 0 and keeps unmatched tags as unknown fields. getSerializedSize
 * sums and caches the encoded length. writeTo fills that cache, then writes each non-null field in
 * field-number order followed by the unknown fields. Every tag here uses wire type 2, so each case
 * value is the field number times 8 plus 2.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * {@link MMInviteMultiVideoReqArgs}的ProtoBuilder编解码类
 * 
 */
public class MMInviteMultiVideoReqArgsProtoBuilder extends
		ProtoBuilder<MMInviteMultiVideoReqArgs>
{

	/**
	 * -1 means not yet computed; the first getSerializedSize call stores the size, and later calls
	 * reuse it without rereading the entity.
	 */
	private int	memoizedSerializedSize	= -1;

	public MMInviteMultiVideoReqArgsProtoBuilder(MMInviteMultiVideoReqArgs data)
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
			// Tag 0 is not a valid field tag, so it ends the parse.
			case 0:
				return;
			case 10:
			{
				// 10 = 1(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(1);
				this.data.setSessionId(in.readString());
				break;
			}
			case 18:
			{
				// 18 = 2(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(2);
				this.data.setInvitor(in.readString());
				break;
			}
			case 26:
			{
				// 26 = 3(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(3);
				this.data.setMvType(in.readString());
				break;
			}
			case 34:
			{
				// 34 = 4(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(4);
				this.data.setInviteCallId(in.readString());
				break;
			}
			case 42:
			{
				// 42 = 5(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(5);
				this.data.setInviteCseq(in.readString());
				break;
			}
			case 50:
			{
				// 50 = 6(tag 必类型) << 3 | 2 (wiretype 长度前缀类型)
				this.data.putSerializationFieldTag(6);
				this.data.setGroup(in.readString());
				break;
			}
			// Any other tag is kept in the unknown fields; examples are field 7 as tag 58, or
			// field 1 sent as a varint with tag 8.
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
		// Null fields are left out; an empty string is not null, so it is still written as its tag
		// and a zero length.
		if (this.data.getSessionId() != null)
		{
			out.writeString(1, this.data.getSessionId());
		}
		if (this.data.getInvitor() != null)
		{
			out.writeString(2, this.data.getInvitor());
		}
		if (this.data.getMvType() != null)
		{
			out.writeString(3, this.data.getMvType());
		}
		if (this.data.getInviteCallId() != null)
		{
			out.writeString(4, this.data.getInviteCallId());
		}
		if (this.data.getInviteCseq() != null)
		{
			out.writeString(5, this.data.getInviteCseq());
		}
		if (this.data.getGroup() != null)
		{
			out.writeString(6, this.data.getGroup());
		}
		this.data.getUnknownFields().writeUnknownField(out);
	}

	@Override
	public int getSerializedSize()
	{
		int _memoizedSerializedSize = memoizedSerializedSize;
		if (_memoizedSerializedSize == -1)
		{
			// Each non-null field adds one tag byte, a varint length and its UTF-8 bytes, so a
			// group of "g1" adds 1 + 1 + 2 = 4 bytes.
			long size = 0;
			if (this.data.getSessionId() != null)
			{
				size += CodedOutputStream.computeStringSize(1,
						this.data.getSessionId());
			}
			if (this.data.getInvitor() != null)
			{
				size += CodedOutputStream.computeStringSize(2,
						this.data.getInvitor());
			}
			if (this.data.getMvType() != null)
			{
				size += CodedOutputStream.computeStringSize(3,
						this.data.getMvType());
			}
			if (this.data.getInviteCallId() != null)
			{
				size += CodedOutputStream.computeStringSize(4,
						this.data.getInviteCallId());
			}
			if (this.data.getInviteCseq() != null)
			{
				size += CodedOutputStream.computeStringSize(5,
						this.data.getInviteCseq());
			}
			if (this.data.getGroup() != null)
			{
				size += CodedOutputStream.computeStringSize(6,
						this.data.getGroup());
			}
			// Unknown fields kept by parseFrom count toward the size too, matching what writeTo
			// emits.
			size += this.data.getUnknownFields().getSerializedSize();
			// The long sum is narrowed to int before caching.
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
