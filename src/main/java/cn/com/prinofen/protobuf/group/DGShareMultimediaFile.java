/*
 * Holds the nine text values of one shared multimedia file as a ProtoEntity, each tagged with a
 * field number from 1 to 9. DGShareMultimediaFileProtoBuilder reads and writes these fields
 * through the getters and setters, and DGShareMultimediaFileProtoBuilderFactory creates that
 * builder for an instance.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGShareMultimediaFile extends ProtoEntity {
	/**
	 * Builds the text by plain string concatenation, so a null field shows as the word null.
	 */
	@Override
	public String toString() {
		return "DGShareMultimediaFile [fileName=" + fileName + ", fileId="
				+ fileId + ", fileSize=" + fileSize + ", fileUrl=" + fileUrl
				+ ", fileTime=" + fileTime + ", fileBitrate=" + fileBitrate
				+ ", fileResult=" + fileResult + "filePragma" + filePragma + "]";
	}

	/**
	 * These numbers must stay in step with the builder's tags: field n is read from tag n*8+2, so
	 * field 1 is tag 10 and field 9 is tag 74.
	 */
	@ProtoMember(1)
	private String fileName;

	@ProtoMember(2)
	private String fileId;

	/**
	 * Size, time and bitrate are kept as strings, so any number travels as text and is never
	 * parsed here.
	 */
	@ProtoMember(3)
	private String fileSize;

	@ProtoMember(4)
	private String fileUrl;

	@ProtoMember(5)
	private String fileTime;

	@ProtoMember(6)
	private String fileBitrate;

	@ProtoMember(7)
	private String fileResult;
	
	@ProtoMember(8)
	private String fileReason;
	
	@ProtoMember(9)
	private String filePragma;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileTime() {
		return fileTime;
	}

	public void setFileTime(String fileTime) {
		this.fileTime = fileTime;
	}

	public String getFileBitrate() {
		return fileBitrate;
	}

	public void setFileBitrate(String fileBitrate) {
		this.fileBitrate = fileBitrate;
	}

	public String getFileResult() {
		return fileResult;
	}

	public void setFileResult(String fileResult) {
		this.fileResult = fileResult;
	}

	public String getFileReason() {
		return fileReason;
	}

	public void setFileReason(String fileReason) {
		this.fileReason = fileReason;
	}
	
	public String getFilePragma() {
		return filePragma;
	}

	public void setFilePragma(String filePragma) {
		this.filePragma = filePragma;
	}

}
