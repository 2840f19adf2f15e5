/*
 * Encodes and decodes a DGSendMessageReqArgs entity in protobuf wire format, with its five string
 * fields at numbers 1 to 5. parseFrom loops until a zero tag. It records each known field number
 * on the entity and stores the string, and it sends other tags to the unknown-field set. writeTo
 * fills the cached size, then writes the non-null fields in number order followed by the unknown
 * fields. getSerializedSize repeats the same null checks so its total matches what writeTo emits.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendMessageReqArgsProtoBuilder extends
		ProtoBuilder<DGSendMessageReqArgs> {

	public DGSendMessageReqArgsProtoBuilder(DGSendMessageReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// All fields are strings with wire type 2, so field n is tag n << 3 | 2: tag 10 is
			// field 1 and tag 42 is field 5.
			case 10:
				// Each case records its field number on the entity before storing the value read.
				data.putSerializationFieldTag(1);
				this.data.setTargetGroupUri(input.readString());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				this.data.setSupportList(input.readString());
				break;
			case 26:
				data.putSerializationFieldTag(3);
				this.data.setContentType(input.readString());
				break;
			case 34:
				data.putSerializationFieldTag(4);
				this.data.setMessageId(input.readString());
				break;
			case 42:
				data.putSerializationFieldTag(5);
				this.data.setMessageContent(input.readString());
				break;
			// Other tags go to the unknown-field set, which is written back after field 5.
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// isInitialized returns true here, so writing always continues past this check.
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}

		// Fills memoizedSerializedSize before any field is written.
		getSerializedSize();

		// Null fields are skipped; the rest are written in ascending field-number order.
		if (this.data.getTargetGroupUri() != null) {
			output.writeString(
					1,
					this.data.getTargetGroupUri());
		}
		if (this.data.getSupportList() != null) {
			output.writeString(
					2, this.data
							.getSupportList());
		}
		if (this.data.getContentType() != null) {
			output.writeString(
					3, this.data
							.getContentType());
		}
		if (this.data.getMessageId() != null) {
			output.writeString(
					4, this.data
							.getMessageId());
		}
		if (this.data.getMessageContent() != null) {
			output.writeString(
					5, this.data
							.getMessageContent());
		}

		// Unknown fields read by parseFrom are emitted last.
		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 means not yet computed; once set, the same value is returned by every later call on this
	 * builder.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size == -1) {
			// The total is accumulated as a long and narrowed to int when stored.
			long _memoizedSerializedSize = 0;
			// computeStringSize adds the tag byte, the length prefix and the UTF-8 bytes; for
			// example, contentType "text/plain" at field 3 adds 1 + 1 + 10 = 12.
			if (this.data.getTargetGroupUri() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								1,
								this.data.getTargetGroupUri());
			}
			if (this.data.getSupportList() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								2,
								this.data.getSupportList());
			}
			if (this.data.getContentType() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								3,
								this.data.getContentType());
			}
			if (this.data.getMessageId() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								4,
								this.data.getMessageId());
			}
			if (this.data.getMessageContent() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								5,
								this.data.getMessageContent());
			}
			// Adds the size of the unknown fields, matching the final step of writeTo.
			_memoizedSerializedSize += this.data.getUnknownFields()
					.getSerializedSize();
			memoizedSerializedSize = (int) _memoizedSerializedSize;
		}

		return memoizedSerializedSize;
	}

	/**
	 * No required fields are checked, so this returns true.
	 */
	public boolean isInitialized() {
		return true;
	}

}
