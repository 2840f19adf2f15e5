/*
 * Serialises a PGUACMsgV5ReqArgs to protobuf wire format and parses it back. parseFrom loops until
 * readTag returns 0, mapping tags 10, 18, 26, 34 and 42 to the five string setters and sending any
 * other tag to the entity's unknown-field store. writeTo skips null fields, writes the rest in
 * field order and appends the unknown fields. getSerializedSize computes that same total once and
 * caches it.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGUACMsgV5ReqArgsProtoBuilder extends ProtoBuilder<PGUACMsgV5ReqArgs> {

	public PGUACMsgV5ReqArgsProtoBuilder(PGUACMsgV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {

		int tag = 0;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// Tag 10 is field 1 with wire type 2, length-delimited: 1 << 3 | 2. Each later string
			// field adds 8, up to 42 for field 5.
			case 10:
				data.putSerializationFieldTag(1);
				data.setTargetUri(input.readString());
				break;

			case 18:
				data.putSerializationFieldTag(2);
				data.setContent(input.readString());
				break;
				
			case 26:
				data.putSerializationFieldTag(3);
				data.setSupported(input.readString());
				break;
				
			case 34:
				data.putSerializationFieldTag(4);
				data.setContentType(input.readString());
				break;
				
			case 42:
				data.putSerializationFieldTag(5);
				data.setMessageId(input.readString());
				break;

			// A tag of 0 ends the loop, so only nonzero tags that no case matches reach this
			// branch.
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);

				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Fills the size cache before writing. The returned value is not needed here.
		this.getSerializedSize();

		if (this.data.getTargetUri() != null) {
			output.writeString(1, this.data.getTargetUri());
		}
		if(this.data.getContent() != null ){
			output.writeString(2, this.data.getContent());
		}
		if(this.data.getSupported() != null ){
			output.writeString(3, this.data.getSupported());
		}
		if(this.data.getContentType() != null ){
			output.writeString(4, this.data.getContentType());
		}
		if(this.data.getMessageId() != null ){
			output.writeString(5, this.data.getMessageId());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * The value -1 means the size has not been computed yet. Once filled, it stays for the life of
	 * this builder.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;

		// Worked example: with only a 10-byte ASCII targetUri set, the total is 1 tag byte + 1
		// length byte + 10 = 12, plus any unknown fields.
		if (size == -1) {
			size = 0;
			if (this.data.getTargetUri() != null) {
				size += CodedOutputStream.computeStringSize(1, this.data.getTargetUri());
			}
			if(this.data.getContent() != null ){
				size += CodedOutputStream.computeStringSize(2, this.data.getContent());
			}
			if(this.data.getSupported() != null ){
				size += CodedOutputStream.computeStringSize(3, this.data.getSupported());
			}
			if(this.data.getContentType() != null ){
				size += CodedOutputStream.computeStringSize(4, this.data.getContentType());
			}
			if(this.data.getMessageId() != null ){
				size += CodedOutputStream.computeStringSize(5, this.data.getMessageId());
			}

			size += this.data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}

		return size;
	}

	public boolean isInitialized() {

		return true;
	}

}
