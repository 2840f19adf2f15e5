/*
 * Mutable holder for one frame's header fields and decoded entity. It is filled either by a caller
 * before ProtocolInferface.wrapper serializes it or by parserBody after a read. The version,
 * client flag and two client strings are fixed at construction.
 */
package cn.com.prinofen.protobuf;

import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * One socket frame: the header fields and the entity carried as the body. ProtocolInferface writes and reads it.
 */
public class PBObject {
    private final byte version;
    private final boolean isRequest;
    private final String clientType;
    private final String clientVersion;
    /**
     * Four zero bytes by default; wrapper writes exactly the first four, so a replacement array
     * needs at least four.
     */
    private byte[] option = new byte[4];
    private int userId;
    /**
     * Stays -1 until set; parserBody always sets it from the frame.
     */
    private int cmd = -1;
    private short msgId;
    private boolean encrypte;
    private ProtoEntity entity;
    /**
     * Whole frame length including the 4-byte length prefix, recorded by both wrapper and
     * parserBody.
     */
    private int packageSize;

    public PBObject(byte version, boolean isRequest, String clientType, String clientVersion) {
        this.version = version;
        this.isRequest = isRequest;
        // Nulls become empty strings, so wrapper can encode them as zero-length fields.
        this.clientType = clientType == null ? "" : clientType;
        this.clientVersion = clientVersion == null ? "" : clientVersion;
    }

    public byte getVersion() { return version; }
    public boolean isRequest() { return isRequest; }
    public String getClientType() { return clientType; }
    public String getClientVersion() { return clientVersion; }
    public byte[] getOption() { return option; }
    public void setOption(byte[] option) { this.option = option; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getCMD() { return cmd; }
    public void setCMD(int cmd) { this.cmd = cmd; }
    public short getMsgId() { return msgId; }
    public void setMsgId(short msgId) { this.msgId = msgId; }
    public boolean isEncrypte() { return encrypte; }
    public void setEncrypte(boolean encrypte) { this.encrypte = encrypte; }
    public ProtoEntity getEntity() { return entity; }
    public void setEntity(ProtoEntity entity) { this.entity = entity; }
    public int getPackageSize() { return packageSize; }
    public void setPackageSize(int packageSize) { this.packageSize = packageSize; }
}
