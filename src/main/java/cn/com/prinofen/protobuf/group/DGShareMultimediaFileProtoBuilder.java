/*
 * Converts a DGShareMultimediaFile to and from the protobuf wire format by hand. parseFrom fills
 * the wrapped entity, data, from a CodedInputStream tag by tag. writeTo emits each non-null field
 * in number order, followed by any unknown fields kept from parsing. getSerializedSize computes
 * the same byte count once and caches it in memoizedSerializedSize, and writeTo calls it first, so
 * the cache is filled before any bytes go out.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGShareMultimediaFileProtoBuilder extends
ProtoBuilder<DGShareMultimediaFile> {

public DGShareMultimediaFileProtoBuilder(DGShareMultimediaFile eventArgs) {
super(eventArgs);
}

/**
 * -1 means not computed yet; after the first getSerializedSize call it holds the size and is not
 * reset by later setter calls.
 */
private int memoizedSerializedSize = -1;

@Override
public void parseFrom(CodedInputStream intput) throws IOException {
	while (true) {
		// Each tag is the field number shifted left three bits plus wire type 2 for
		// length-delimited strings, e.g. 1<<3|2 = 10 for fileName. A zero tag ends the loop. A
		// repeated tag calls the setter again, so the last value wins.
		int tag = intput.readTag();
		switch (tag) {
		case 0:
			return;
		case 10:
			data.putSerializationFieldTag(1);
			data.setFileName(intput.readString());
			break;
		case 18:
			data.putSerializationFieldTag(2);
			data.setFileId(intput.readString());
			break;
		case 26:
			data.putSerializationFieldTag(3);
			data.setFileSize(intput.readString());
			break;
		case 34:
			data.putSerializationFieldTag(4);
			data.setFileUrl(intput.readString());
			break;
		case 42:
			data.putSerializationFieldTag(5);
			data.setFileTime(intput.readString());
			break;
		case 50:
			data.putSerializationFieldTag(6);
			data.setFileBitrate(intput.readString());
			break;
		case 58:
			data.putSerializationFieldTag(7);
			data.setFileResult(intput.readString());
			break;
		case 66:
			data.putSerializationFieldTag(8);
			data.setFileReason(intput.readString());
			break;
		case 74:
			data.putSerializationFieldTag(9);
			data.setFilePragma(intput.readString());
			break;
		default:
			// Any other tag, including a known field number sent with a different wire type such
			// as tag 8, is stored in the unknown fields so writeTo can emit it again.
			data
			.getUnknownFields()
			.parseUnknownField(tag, intput);
			break;
		}
	}
}

@Override
public void writeTo(CodedOutputStream output) throws IOException {
	// isInitialized is fixed at true, so this exception branch is not taken.
	if (!this.isInitialized()) {
		throw new RuntimeException("required field is null,so stop write.");
	}
	getSerializedSize();
	// Null fields are skipped, so a field that was never set is absent from the output.
	if (data.getFileName() != null) {
		output.writeString(1, data.getFileName());
	}
	if (data.getFileId() != null) {
		output.writeString(2, data.getFileId());
	}
	if (data.getFileSize() != null) {
		output.writeString(3, data.getFileSize());
	}
	if (data.getFileUrl() != null) {
		output.writeString(4, data.getFileUrl());
	}
	if (data.getFileTime() != null) {
		output.writeString(5, data.getFileTime());
	}
	if (data.getFileBitrate() != null) {
		output.writeString(6, data.getFileBitrate());
	}
	if (data.getFileResult() != null) {
		output.writeString(7, data.getFileResult());
	}
	if (data.getFileReason() != null) {
		output.writeString(8, data.getFileReason());
	}
	if (data.getFilePragma() != null) {
		output.writeString(9, data.getFilePragma());
	}
	data.getUnknownFields().writeUnknownField(output);
}

@SuppressWarnings("unused")
@Override
public int getSerializedSize() {
	int size = memoizedSerializedSize;
	if (size == -1) {
	size = 0;
	if (data.getFileName() != null) {
		size += CodedOutputStream.computeStringSize(1, data.getFileName());
	}
	if (data.getFileId() != null) {
		size += CodedOutputStream.computeStringSize(2, data.getFileId());
	}
	if (data.getFileSize() != null) {
		size += CodedOutputStream.computeStringSize(3, data.getFileSize());
	}
	if (data.getFileUrl() != null) {
		size += CodedOutputStream.computeStringSize(4, data.getFileUrl());
	}
	if (data.getFileTime() != null) {
		size += CodedOutputStream.computeStringSize(5, data.getFileTime());
	}
	if (data.getFileBitrate() != null) {
		size += CodedOutputStream.computeStringSize(6, data.getFileBitrate());
	}
	if (data.getFileResult() != null) {
		size += CodedOutputStream.computeStringSize(7, data.getFileResult());
	}
	if (data.getFileReason() != null) {
		size += CodedOutputStream.computeStringSize(8, data.getFileReason());
	}
	if (data.getFilePragma() != null) {
		size += CodedOutputStream.computeStringSize(9, data.getFilePragma());
	}
	size += data.getUnknownFields().getSerializedSize();
	memoizedSerializedSize = size;
	}
	return size;
}

public boolean isInitialized() {
	return true;
}

}
