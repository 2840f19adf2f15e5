/*
 * Describes an image transfer through twelve fields tagged 1 to 12 on a ProtoEntity: eleven
 * strings and one int, userId. Each field has its own getter and setter, and toString joins all
 * twelve in tag order for logging.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMSendImageNotifArgs extends ProtoEntity {

    /**
     * Every String field here starts as null, and the setters store values as given, with no check
     * for empty or malformed text.
     */
    @ProtoMember(1)
    private String actionType;

    @ProtoMember(2)
    private String transmitType;

    @ProtoMember(3)
    private String sessionId;

    @ProtoMember(4)
    private String fileName;

    /**
     * Kept as a String, so the size is not parsed or range-checked here and any text is accepted.
     */
    @ProtoMember(5)
    private String fileSize;

    @ProtoMember(6)
    private String fileUri;

    /**
     * Stored as plain text; nothing in this class computes or checks it against the file.
     */
    @ProtoMember(7)
    private String md5Info;

    @ProtoMember(8)
    private String fileId;

    @ProtoMember(9)
    private String fileType;

    /**
     * The only primitive field, so it reads 0 when unset while every other field reads null.
     */
    @ProtoMember(10)
    private int userId;

    /**
     * Held as a String like the rest; toString prints it in full, so a long value makes the log
     * line as long.
     */
    @ProtoMember(11)
    private String previewImage;

    @ProtoMember(12)
    private String imageType;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getTransmitType() {
        return transmitType;
    }

    public void setTransmitType(String transmitType) {
        this.transmitType = transmitType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getMd5Info() {
        return md5Info;
    }

    public void setMd5Info(String md5Info) {
        this.md5Info = md5Info;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    @Override
    public String toString() {
        // Fields appear in the order of their tags, 1 through 12; a new instance prints null for
        // each string and userId=0.
        return "MMSendImageNotifArgs [actionType=" + actionType + ", transmitType=" + transmitType
                + ", sessionId=" + sessionId + ", fileName=" + fileName + ", fileSize=" + fileSize
                + ", fileUri=" + fileUri + ", md5Info=" + md5Info + ", fileId=" + fileId
                + ", fileType=" + fileType + ", userId=" + userId + ", previewImage=" + previewImage
                + ", imageType=" + imageType + "]";
    }
}
