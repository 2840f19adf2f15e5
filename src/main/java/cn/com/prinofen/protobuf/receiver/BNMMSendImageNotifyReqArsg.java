/*
 * Carries an image transfer notification as a ProtoEntity of thirteen fields tagged @ProtoMember 1
 * to 13: action and transmit types, session and file ids, file details, a checksum, image data as
 * a String and an int fromId. Every accessor reads or writes one field without validation, and
 * toString joins all thirteen in tag order.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNMMSendImageNotifyReqArsg extends ProtoEntity {

    @ProtoMember(1)
    private String actionType;

    @ProtoMember(2)
    private String transmitType;

    @ProtoMember(3)
    private String sessionId;

    @ProtoMember(4)
    private String fileName;

    /**
     * An int, so a size above 2147483647 cannot be held; an unset size reads 0.
     */
    @ProtoMember(5)
    private int fileSize;

    @ProtoMember(6)
    private String downloadUri;

    @ProtoMember(7)
    private String time;

    /**
     * The bitrate is a String, not a number, so any numeric use needs parsing by the caller.
     */
    @ProtoMember(8)
    private String bitrate;

    /**
     * md5 and fileId are plain Strings; nothing here computes the checksum or checks it against
     * the data.
     */
    @ProtoMember(9)
    private String md5;

    @ProtoMember(10)
    private String fileId;

    @ProtoMember(11)
    private String fileType;

    /**
     * Image data travels as a String, not a byte array, so binary content has to be encoded into
     * text before setImgData is called.
     */
    @ProtoMember(12)
    private String imgData;

    /**
     * An int; an unset sender id reads 0.
     */
    @ProtoMember(13)
    private int fromId;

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

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        this.downloadUri = downloadUri;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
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

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    @Override
    public String toString() {
        // Includes imgData and md5 in full, so the string grows with the image data.
        return "BNMMSendImageNotifyReqArsg [actionType=" + actionType
                + ", transmitType=" + transmitType + ", sessionId=" + sessionId
                + ", fileName=" + fileName + ", fileSize=" + fileSize
                + ", downloadUri=" + downloadUri + ", time=" + time + ", bitrate=" + bitrate
                + ", md5=" + md5 + ", fileId=" + fileId + ", fileType=" + fileType
                + ", imgData=" + imgData + ", fromId=" + fromId + "]";
    }
}
