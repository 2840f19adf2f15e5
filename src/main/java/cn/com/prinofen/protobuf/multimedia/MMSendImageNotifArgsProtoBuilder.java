/*
 * Reads and writes an MMSendImageNotifArgs entity in protobuf wire format. parseFrom fills the
 * entity one field at a time from a CodedInputStream. getSerializedSize adds up the encoded length
 * once and caches it, and writeTo emits the known fields in field-number order, followed by any
 * unknown fields kept from parsing. Eleven fields are strings and field 10, userId, is an int32;
 * the builder reads and writes them all through the inherited data reference, so builder and
 * entity share state.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMSendImageNotifArgsProtoBuilder extends
		ProtoBuilder<MMSendImageNotifArgs> {

	public MMSendImageNotifArgsProtoBuilder(MMSendImageNotifArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		// Each pass reads one tag, which is the field number shifted left three bits OR'd with the
		// wire type. Tag 26 is (3 << 3) | 2, field 3 as a length-delimited string, and tag 80 is
		// (10 << 3) | 0, field 10 as a varint. A repeated field calls its setter again, so the
		// last value read wins.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// A tag of 0 stops parsing and returns with the entity filled as far as it got.
			case 0:
				return;
			case 10: {
				// Every case records its field number on the entity before storing the value.
				data.putSerializationFieldTag(1);
				data.setActionType(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setTransmitType(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setSessionId(input.readString());
				break;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				data.setFileName(input.readString());
				break;
			}
			case 42: {
				data.putSerializationFieldTag(5);
				data.setFileSize(input.readString());
				break;
			}
			case 50: {
				data.putSerializationFieldTag(6);
				data.setFileUri(input.readString());
				break;
			}
			case 58: {
				data.putSerializationFieldTag(7);
				data.setMd5Info(input.readString());
				break;
			}
			case 66: {
				data.putSerializationFieldTag(8);
				data.setFileId(input.readString());
				break;
			}
			case 74: {
				data.putSerializationFieldTag(9);
				data.setFileType(input.readString());
				break;
			}
			case 80: {
				data.putSerializationFieldTag(10);
				data.setUserId(input.readInt32());
				break;
			}
			case 90: {
				data.putSerializationFieldTag(11);
				data.setPreviewImage(input.readString());
				break;
			}
			case 98: {
				data.putSerializationFieldTag(12);
				data.setImageType(input.readString());
				break;
			}
			// Tags not listed are stored in the entity's unknown fields so that writeTo can emit
			// them again. This includes a known field number arriving with another wire type, such
			// as tag 82, field 10 as length-delimited.
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
			}
			}
		}

	}

	/**
	 * There are no required fields to check, so the guard in writeTo never throws.
	 */
	public boolean isInitialized() {
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		// Fills the size cache before writing; the returned value is not used here.
		getSerializedSize();
		if (data.getActionType() != null) {
			output.writeString(1, data.getActionType());
		}
		if (data.getTransmitType() != null) {
			output.writeString(2, data.getTransmitType());
		}
		if (data.getSessionId() != null) {
			output.writeString(3, data.getSessionId());
		}
		if (data.getFileName() != null) {
			output.writeString(4, data.getFileName());
		}
		if (data.getFileSize() != null) {
			output.writeString(5, data.getFileSize());
		}
		if (data.getFileUri() != null) {
			output.writeString(6, data.getFileUri());
		}
		if (data.getMd5Info() != null) {
			output.writeString(7, data.getMd5Info());
		}
		if (data.getFileId() != null) {
			output.writeString(8, data.getFileId());
		}
		if (data.getFileType() != null) {
			output.writeString(9, data.getFileType());
		}
		// String fields are skipped only when null, but userId is skipped when it is 0 unless
		// hasValue(10) reports it as set.
		if (data.getUserId()!=0 || data.hasValue(10)) {
			output.writeInt32(10, data.getUserId());
		}
		if (data.getPreviewImage() != null) {
			output.writeString(11, data.getPreviewImage());
		}
		if (data.getImageType() != null) {
			output.writeString(12, data.getImageType());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 means the size has not been computed yet. Once set it is never cleared, so the entity
	 * should not change after the first getSerializedSize or writeTo call on this builder.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		int tmpsize = 0;
		if (data.getActionType() != null) {
			// Each string adds its tag byte, a varint length and its encoded bytes; a 5-character
			// ASCII actionType adds 1 + 1 + 5 = 7 bytes.
			tmpsize += CodedOutputStream.computeStringSize(1, data.getActionType());
		}
		if (data.getTransmitType() != null) {
			tmpsize += CodedOutputStream.computeStringSize(2, data.getTransmitType());
		}
		if (data.getSessionId() != null) {
			tmpsize += CodedOutputStream.computeStringSize(3, data.getSessionId());
		}
		if (data.getFileName() != null) {
			tmpsize += CodedOutputStream.computeStringSize(4, data.getFileName());
		}
		if (data.getFileSize() != null) {
			tmpsize += CodedOutputStream.computeStringSize(5, data.getFileSize());
		}
		if (data.getFileUri() != null) {
			tmpsize += CodedOutputStream.computeStringSize(6, data.getFileUri());
		}
		if (data.getMd5Info() != null) {
			tmpsize += CodedOutputStream.computeStringSize(7, data.getMd5Info());
		}
		if (data.getFileId() != null) {
			tmpsize += CodedOutputStream.computeStringSize(8, data.getFileId());
		}
		if (data.getFileType() != null) {
			tmpsize += CodedOutputStream.computeStringSize(9, data.getFileType());
		}
		if (data.getUserId()!=0 || data.hasValue(10)) {
			// The int32 adds a tag byte plus its varint; a userId of 300 needs two varint bytes,
			// so it adds 3.
			tmpsize += CodedOutputStream.computeInt32Size(10, data.getUserId());
		}
		if (data.getPreviewImage() != null) {
			tmpsize += CodedOutputStream.computeStringSize(11, data.getPreviewImage());
		}
		if (data.getImageType() != null) {
			tmpsize += CodedOutputStream.computeStringSize(12, data.getImageType());
		}
		tmpsize += data.getUnknownFields().getSerializedSize();
		size = tmpsize;
		memoizedSerializedSize = size;
		return size;
	}

}
