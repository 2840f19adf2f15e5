/*
 * Encodes and decodes a DGSendImageReqArgs entity in protobuf wire format, mapping its eleven
 * string fields to field numbers 1 to 11. parseFrom reads tags until a zero tag. For each known
 * tag it records the field number on the entity and stores the string, and it hands any other tag
 * to the unknown-field set. writeTo first fills the cached size through getSerializedSize, then
 * writes each non-null field in ascending number order and finally the unknown fields.
 * getSerializedSize applies the same null checks, so its total matches the bytes written.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendImageReqArgsProtoBuilder extends ProtoBuilder<DGSendImageReqArgs> {

	public DGSendImageReqArgsProtoBuilder(DGSendImageReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// String fields use wire type 2, so field n arrives as tag n << 3 | 2: tag 10 is field
			// 1, tag 18 is field 2, and so on up to tag 90 for field 11.
			case 10:
				// Each case records its field number on the entity before storing the value read.
				data.putSerializationFieldTag(1);
				this.data.setHeadTargetGroupUri(input.readString());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				this.data.setHeadMessageId(input.readString());
				break;
			case 26:
				data.putSerializationFieldTag(3);
				this.data.setHeadSupportList(input.readString());
				break;
			case 34:
				data.putSerializationFieldTag(4);
				this.data.setImageName(input.readString());
				break;
			case 42:
				data.putSerializationFieldTag(5);
				this.data.setThumbTrue(input.readString());
				break;
			case 50:
				data.putSerializationFieldTag(6);
				this.data.setThumbSize(input.readString());
				break;
			case 58:
				data.putSerializationFieldTag(7);
				this.data.setThumData(input.readString());
				break;
			case 66:
				data.putSerializationFieldTag(8);
				this.data.setFileId(input.readString());
				break;
			case 74:
				data.putSerializationFieldTag(9);
				this.data.setFileSize(input.readString());
				break;
			case 82:
				data.putSerializationFieldTag(10);
				this.data.setFileUrl(input.readString());
				break;
			case 90:
				data.putSerializationFieldTag(11);
				this.data.setFilePragma(input.readString());
				break;
			// Unrecognised tags are kept in the entity's unknown-field set rather than dropped,
			// and that set is written back after the known fields.
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// isInitialized returns true here, so this check passes.
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}

		// Fills memoizedSerializedSize before any field is written.
		getSerializedSize();

		// A null string is skipped, so an unset field takes no bytes in the output.
		if (this.data.getHeadTargetGroupUri() != null) {
			output.writeString(1,
					this.data.getHeadTargetGroupUri());
		}
		if (this.data.getHeadMessageId() != null) {
			output.writeString(2,
					this.data.getHeadMessageId());
		}
		if (this.data.getHeadSupportList() != null) {
			output.writeString(3,
					this.data.getHeadSupportList());
		}
		if (this.data.getImageName() != null) {
			output.writeString(4,
					this.data.getImageName());
		}
		if (this.data.getThumbTrue() != null) {
			output.writeString(5,
					this.data.getThumbTrue());
		}
		if (this.data.getThumbSize() != null) {
			output.writeString(6,
					this.data.getThumbSize());
		}
		if (this.data.getThumData() != null) {
			output.writeString(7,
					this.data.getThumData());
		}
		if (this.data.getFileId() != null) {
			output.writeString(8,
					this.data.getFileId());
		}
		if (this.data.getFileSize() != null) {
			output.writeString(9,
					this.data.getFileSize());
		}
		if (this.data.getFileUrl() != null) {
			output.writeString(10,
					this.data.getFileUrl());
		}
		if (this.data.getFilePragma() != null) {
			output.writeString(11,
					this.data.getFilePragma());
		}

		// Unknown fields come last, after field 11.
		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 means not yet computed; once set, later calls return it without rereading the entity.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size == -1) {
			// The sum is kept in a long and narrowed to int when it is stored.
			long _memoizedSerializedSize = 0;
			// computeStringSize counts the tag byte, the length prefix and the UTF-8 bytes; for
			// example, imageName "a.png" at field 4 adds 1 + 1 + 5 = 7 bytes.
			if (this.data.getHeadTargetGroupUri() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								1,
								this.data.getHeadTargetGroupUri());
			}
			if (this.data.getHeadMessageId() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								2,
								this.data.getHeadMessageId());
			}
			if (this.data.getHeadSupportList() != null) {
				_memoizedSerializedSize += CodedOutputStream
						.computeStringSize(
								3,
								this.data.getHeadSupportList());
			}
			if (this.data.getImageName() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						4,
						this.data.getImageName());
			}
			if (this.data.getThumbTrue() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						5,
						this.data.getThumbTrue());
			}
			if (this.data.getThumbSize() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						6,
						this.data.getThumbSize());
			}
			if (this.data.getThumData() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						7,
						this.data.getThumData());
			}
			if (this.data.getFileId() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						8,
						this.data.getFileId());
			}
			if (this.data.getFileSize() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						9,
						this.data.getFileSize());
			}
			if (this.data.getFileUrl() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						10,
						this.data.getFileUrl());
			}
			if (this.data.getFilePragma() != null) {
				_memoizedSerializedSize += CodedOutputStream.computeStringSize(
						11,
						this.data.getFilePragma());
			}
			// Adds the bytes of any unknown fields that parseFrom kept, matching the last step of
			// writeTo.
			_memoizedSerializedSize += this.data.getUnknownFields()
					.getSerializedSize();
			memoizedSerializedSize = (int) _memoizedSerializedSize;
		}

		return memoizedSerializedSize;
	}

	/**
	 * No field is required, so this always reports true.
	 */
	public boolean isInitialized() {
		return true;
	}

}
