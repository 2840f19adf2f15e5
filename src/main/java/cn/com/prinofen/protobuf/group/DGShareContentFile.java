package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGShareContentFile extends ProtoEntity {

    /**
     * Every field in this class is a String that starts as null, and the setters store values as
     * given.
     */
    @ProtoMember(1)
    private String url;

    @ProtoMember(2)
    private String id;

    @ProtoMember(3)
    private String filename;

    /**
     * Kept as a String, not a number, so the setter does no parsing and any text, including an
     * empty string, is accepted.
     */
    @ProtoMember(4)
    private String filesize;

    @ProtoMember(5)
    private String pragma;

    @ProtoMember(6)
    private String reason;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getPragma() {
        return pragma;
    }

    public void setPragma(String pragma) {
        this.pragma = pragma;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Prints each unset field as null, so a new instance shows url=null through reason=null.
        return "DGShareContentFile [url=" + url + ", id=" + id + ", filename=" + filename
                + ", filesize=" + filesize + ", pragma=" + pragma + ", reason=" + reason + "]";
    }
}
