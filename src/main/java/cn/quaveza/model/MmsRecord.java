package cn.quaveza.model;

/**
 * Stored record of an MMS built from content (picture comic): text, background, magic picture,
 * recipients, the MMS it went out as, and its status.
 */
public class MmsRecord {
    private String content;
    private long bgId;
    private long magicId;
    private String recipients;
    private long mmsId;
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getBgId() {
        return bgId;
    }

    public void setBgId(long bgId) {
        this.bgId = bgId;
    }

    public long getMagicId() {
        return magicId;
    }

    public void setMagicId(long magicId) {
        this.magicId = magicId;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public long getMmsId() {
        return mmsId;
    }

    public void setMmsId(long mmsId) {
        this.mmsId = mmsId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
