package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSendImageReqArgs extends ProtoEntity {
    public static final String PRAGMA_HEADER = "xz4BBcV";

    @ProtoMember(1)
    private String headTargetGroupUri;

    @ProtoMember(2)
    private String headMessageId;

    @ProtoMember(3)
    private String headSupportList;

    @ProtoMember(4)
    private String imageName;

    @ProtoMember(5)
    private String thumbTrue;

    @ProtoMember(6)
    private String thumbSize;

    /**
     * The field name thumData also appears in its getter, setter and toString label; renaming it
     * changes all three.
     */
    @ProtoMember(7)
    private String thumData;

    @ProtoMember(8)
    private String fileId;

    @ProtoMember(9)
    private String fileSize;

    @ProtoMember(10)
    private String fileUrl;

    @ProtoMember(11)
    private String filePragma;

    @Override
	public String toString() {
		return "PGSendImageReqArgs [headTargetGroupUri=" + headTargetGroupUri + ", headMessageId=" + headMessageId
				+ ", headSupportList=" + headSupportList + ", imageName=" + imageName + ", thumbTrue=" + thumbTrue
				+ ", thumbSize=" + thumbSize + ", thumData=" + thumData + ", fileId=" + fileId + ", fileSize="
				+ fileSize + ", fileUrl=" + fileUrl + ", filePragma=" + filePragma + "]";
	}

	/**
     * @return the headTargetGroupUri
     */
    public String getHeadTargetGroupUri() {
        return headTargetGroupUri;
    }

    /**
     * @param headTargetGroupUri the headTargetGroupUri to set
     */
    public void setHeadTargetGroupUri(String headTargetGroupUri) {
        this.headTargetGroupUri = headTargetGroupUri;
    }

    /**
     * @return the headMessageId
     */
    public String getHeadMessageId() {
        return headMessageId;
    }

    /**
     * @param headMessageId the headMessageId to set
     */
    public void setHeadMessageId(String headMessageId) {
        this.headMessageId = headMessageId;
    }

    /**
     * @return the headSupportList
     */
    public String getHeadSupportList() {
        return headSupportList;
    }

    /**
     * @param headSupportList the headSupportList to set
     */
    public void setHeadSupportList(String headSupportList) {
        this.headSupportList = headSupportList;
    }

    /**
     * @return the imageName
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * @param imageName the imageName to set
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * @return the thumbTrue
     */
    public String getThumbTrue() {
        return thumbTrue;
    }

    /**
     * @param thumbTrue the thumbTrue to set
     */
    public void setThumbTrue(String thumbTrue) {
        this.thumbTrue = thumbTrue;
    }

    /**
     * @return the thumbSize
     */
    public String getThumbSize() {
        return thumbSize;
    }

    /**
     * @param thumbSize the thumbSize to set
     */
    public void setThumbSize(String thumbSize) {
        this.thumbSize = thumbSize;
    }

    /**
     * @return the thumData
     */
    public String getThumData() {
        return thumData;
    }

    /**
     * @param thumData the thumData to set
     */
    public void setThumData(String thumData) {
        this.thumData = thumData;
    }

    /**
     * @return the fileId
     */
    public String getFileId() {
        return fileId;
    }

    /**
     * @param fileId the fileId to set
     */
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * @return the fileSize
     */
    public String getFileSize() {
        return fileSize;
    }

    /**
     * @param fileSize the fileSize to set
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * @return the fileUrl
     */
    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * @param fileUrl the fileUrl to set
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * @return the filePragma
     */
    public String getFilePragma() {
        return filePragma;
    }

    /**
     * @param filePragma the filePragma to set
     */
    public void setFilePragma(String filePragma) {
        this.filePragma = filePragma;
    }

}
