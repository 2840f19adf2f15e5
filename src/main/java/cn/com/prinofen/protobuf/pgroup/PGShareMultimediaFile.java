/*
 * Holds nine strings about a file as protobuf members 1 to 9, which
 * PGShareMultimediaFileProtoBuilder parses and writes. Every field is a String, including size,
 * duration and bitrate, so any numeric meaning is left to the code that sets or reads them.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGShareMultimediaFile extends ProtoEntity {
	@ProtoMember(1)
	private String fileName;//文件名称 
	@ProtoMember(2)
	private String fileId;//文件标识 
	/**
	 * Kept as text rather than a number. The builder writes it as a length-delimited string under
	 * field 3.
	 */
	@ProtoMember(3)
	private String fileSize;//文件大小 
	@ProtoMember(4)
	private String fileUrl;//下载地址 
	@ProtoMember(5)
	private String fileTime;//视频时间长度 
	@ProtoMember(6)
	private String fileBitrate;//视频比特率 
	@ProtoMember(7)
	private String fileResult;//解析结果 
	@ProtoMember(8)
	private String fileReason;//解析失败原因
	/**
	 * Optional like the other fields: the builder leaves it out of the output when it is null.
	 */
	@ProtoMember(9)
	private String filePragma;

	/**
	 * Omits fileReason, and filePragma follows fileResult with no separator. For example,
	 * fileResult "ok" and filePragma "p" end the text as "fileResult=okfilePragmap]".
	 */
	public String toString() {
		return "PGShareMultimediaFile [fileName=" + fileName + ", fileId="
				+ fileId + ", fileSize=" + fileSize + ", fileUrl=" + fileUrl
				+ ", fileTime=" + fileTime + ", fileBitrate=" + fileBitrate
				+ ", fileResult=" + fileResult + "filePragma"+filePragma+"]";
	}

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
