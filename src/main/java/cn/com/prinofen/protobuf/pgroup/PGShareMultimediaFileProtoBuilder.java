/*
 * Reads and writes a PGShareMultimediaFile in protobuf wire format. parseFrom consumes tags until
 * readTag returns 0, stores fields 1 to 9 as strings through the entity's setters, and hands every
 * other tag to its unknown-field store, which writeTo later writes back out. writeTo emits the
 * non-null fields in field order, followed by those unknown fields. getSerializedSize adds up the
 * same pieces once and caches the result in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGShareMultimediaFileProtoBuilder extends ProtoBuilder<PGShareMultimediaFile> {

	public PGShareMultimediaFileProtoBuilder(PGShareMultimediaFile data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {

		int tag = 0;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// Each case value is the field number << 3 | 2, for a length-delimited value: field 1
			// gives 10 and field 9 gives 74. A new string field 10 would need case 82.
			case 10:
				data.putSerializationFieldTag(1);
				data.setFileName(input.readString());
				break;

			case 18:
				data.putSerializationFieldTag(2);
				data.setFileId(input.readString());
				break;

			case 26:
				data.putSerializationFieldTag(3);
				data.setFileSize(input.readString());
				break;

			case 34:
				data.putSerializationFieldTag(4);
				data.setFileUrl(input.readString());
				break;

			case 42:
				data.putSerializationFieldTag(5);
				data.setFileTime(input.readString());
				break;

			case 50:
				data.putSerializationFieldTag(6);
				data.setFileBitrate(input.readString());
				break;

			case 58:
				data.putSerializationFieldTag(7);
				data.setFileResult(input.readString());
				break;

			case 66:
				data.putSerializationFieldTag(8);
				data.setFileReason(input.readString());
				break;
				
			case 74:
				data.putSerializationFieldTag(9);
				data.setFilePragma(input.readString());
				break;
				
			// Any other tag goes to the unknown-field store instead of failing. This includes a
			// known field number sent with another wire type, such as tag 8 for field 1.
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);

				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// isInitialized below returns true, so with this class the check always passes.
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		this.getSerializedSize();

		if (this.data.getFileName() != null) {
			output.writeString(1, this.data.getFileName());
		}
		if (this.data.getFileId() != null) {
			output.writeString(2, this.data.getFileId());
		}
		if(this.data.getFileSize()!=null){
			output.writeString(3, this.data.getFileSize());
		}
		if(this.data.getFileUrl()!=null){
			output.writeString(4, this.data.getFileUrl());
		}
		if(this.data.getFileTime()!=null){
			output.writeString(5, this.data.getFileTime());
		}
		if(this.data.getFileBitrate()!=null){
			output.writeString(6, this.data.getFileBitrate());
		}
		if(this.data.getFileResult()!=null){
			output.writeString(7, this.data.getFileResult());
		}
		if(this.data.getFileReason()!=null){
			output.writeString(8, this.data.getFileReason());
		}
		if(this.data.getFilePragma()!=null){
			output.writeString(9, this.data.getFilePragma());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * The value -1 means the size has not been computed yet. It is then kept for the builder's
	 * lifetime, so setters called after the first size computation are not reflected in it.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;

		// Sizes are added in the same order and under the same null checks as writeTo, so the
		// cached total matches what writeTo produces.
		if (size == -1) {
			size = 0;
			if (this.data.getFileName() != null) {
				size += CodedOutputStream.computeStringSize(1, this.data.getFileName());
			}
			if (this.data.getFileId() != null) {
				size += CodedOutputStream.computeStringSize(2, this.data.getFileId());
			}
			if(this.data.getFileSize()!=null){
				size += CodedOutputStream.computeStringSize(3, this.data.getFileSize());
			}
			if(this.data.getFileUrl()!=null){
				size += CodedOutputStream.computeStringSize(4, this.data.getFileUrl());
			}
			if(this.data.getFileTime()!=null){
				size += CodedOutputStream.computeStringSize(5, this.data.getFileTime());
			}
			if(this.data.getFileBitrate()!=null){
				size += CodedOutputStream.computeStringSize(6, this.data.getFileBitrate());
			}
			if(this.data.getFileResult()!=null){
				size += CodedOutputStream.computeStringSize(7, this.data.getFileResult());
			}
			if(this.data.getFileReason()!=null){
				size += CodedOutputStream.computeStringSize(8, this.data.getFileReason());
			}
			if(this.data.getFilePragma()!=null){
				size += CodedOutputStream.computeStringSize(9, this.data.getFilePragma());
			}

			// Unknown fields gathered by parseFrom add their own encoded length, matching the
			// point where writeTo writes them back at the end.
			size += this.data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}

		return size;
	}

	public boolean isInitialized() {

		return true;
	}

}
