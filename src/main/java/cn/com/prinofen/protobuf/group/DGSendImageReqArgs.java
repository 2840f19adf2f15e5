/*
 * Holds the eleven fields of a send-image request, each bound to a protobuf field number from 1 to
 * 11 by @ProtoMember. DGSendImageReqArgsProtoBuilder reads and fills them only through these
 * getters and setters. Every field is a String, including the sizes and the thumbnail flag, so
 * each one is encoded as a length-delimited string and a null value means the field is absent. The
 * class also has a static string constant and a toString that lists every field.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGSendImageReqArgs extends ProtoEntity
{

	/**
	 * Field numbers must match the builder's tags, where field n is read under tag n << 3 | 2; for
	 * example, field 4 is read under tag 34.
	 */
	@ProtoMember(1)
	private String	headTargetGroupUri;

	@ProtoMember(2)
	private String	headMessageId;

	@ProtoMember(3)
	private String	headSupportList;

	@ProtoMember(4)
	private String	imageName;

	@ProtoMember(5)
	private String	thumbTrue;

	@ProtoMember(6)
	private String	thumbSize;

	/**
	 * The builder reaches this field through getThumData and setThumData, so renaming the
	 * accessors means changing the builder too.
	 */
	@ProtoMember(7)
	private String	thumData;

	@ProtoMember(8)
	private String	fileId;

	@ProtoMember(9)
	private String	fileSize;

	@ProtoMember(10)
	private String	fileUrl;

	@ProtoMember(11)
	private String	filePragma;

	public static final String PRAGMA_HEADER = "xz4BBcV";

	/**
	 * Prints all eleven fields in field-number order, thumData included, so the text grows with
	 * the thumbnail data.
	 */
	@Override
	public String toString()
	{
		return "DGSendImageReqArgs [headTargetGroupUri=" + headTargetGroupUri + ", headMessageId=" + headMessageId + ", headSupportList=" + headSupportList + ", imageName="
				+ imageName + ", thumbTrue=" + thumbTrue + ", thumbSize=" + thumbSize + ", thumData=" + thumData + ", fileId=" + fileId + ", fileSize=" + fileSize + ", fileUrl=" + fileUrl + ", filePragma="
				+ filePragma + "]";
	}

	public String getHeadTargetGroupUri()
	{
		return headTargetGroupUri;
	}

	public void setHeadTargetGroupUri(String headTargetGroupUri)
	{
		this.headTargetGroupUri = headTargetGroupUri;
	}

	public String getHeadMessageId()
	{
		return headMessageId;
	}

	public void setHeadMessageId(String headMessageId)
	{
		this.headMessageId = headMessageId;
	}

	public String getHeadSupportList()
	{
		return headSupportList;
	}

	public void setHeadSupportList(String headSupportList)
	{
		this.headSupportList = headSupportList;
	}

	public String getImageName()
	{
		return imageName;
	}

	public void setImageName(String imageName)
	{
		this.imageName = imageName;
	}

	public String getThumbTrue()
	{
		return thumbTrue;
	}

	public void setThumbTrue(String thumbTrue)
	{
		this.thumbTrue = thumbTrue;
	}

	public String getThumbSize()
	{
		return thumbSize;
	}

	public void setThumbSize(String thumbSize)
	{
		this.thumbSize = thumbSize;
	}

	public String getThumData()
	{
		return thumData;
	}

	public void setThumData(String thumData)
	{
		this.thumData = thumData;
	}

	public String getFileId()
	{
		return fileId;
	}

	public void setFileId(String fileId)
	{
		this.fileId = fileId;
	}

	public String getFileSize()
	{
		return fileSize;
	}

	public void setFileSize(String fileSize)
	{
		this.fileSize = fileSize;
	}

	public String getFileUrl()
	{
		return fileUrl;
	}

	public void setFileUrl(String fileUrl)
	{
		this.fileUrl = fileUrl;
	}

	public String getFilePragma()
	{
		return filePragma;
	}

	public void setFilePragma(String filePragma)
	{
		this.filePragma = filePragma;
	}
}
