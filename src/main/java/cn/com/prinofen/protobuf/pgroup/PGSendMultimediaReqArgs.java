/*
 * Holds a multimedia send request: three header strings, a nested PGShareMultimediaFile and a
 * content string, numbered 1 to 5 by @ProtoMember to match PGSendMultimediaReqArgsProtoBuilder.
 * The nested file is encoded as an embedded message through its own builder. It must be set before
 * that builder is created.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSendMultimediaReqArgs extends ProtoEntity
{
    /** 目标群URI */
    @ProtoMember(1)
    private String headTargetGroupUri;
    /** 消息ID */
    @ProtoMember(2)
    private String headMessageId;
    /** 支持类型列表 */
    @ProtoMember(3)
    private String headSupportList;
    /** 多媒体文件 <ref>PGShareMultimediaFile</ref>*/
    @ProtoMember(4)
    private PGShareMultimediaFile shareMultimediaFile;
    
    /**
     * Field 5 is read and written as a plain string after the nested file; null leaves it out of
     * the encoding.
     */
    @ProtoMember(5)
    private String content;


    @Override
    public String toString() {
        // The nested file is printed through its own toString, or as null when unset.
        return "PGSendMultimediaReqArgs [headTargetGroupUri="
                + headTargetGroupUri + ", headMessageId=" + headMessageId
                + ", headSupportList=" + headSupportList
                + ", shareMultimediaFile=" + shareMultimediaFile + ", content="
                + content + "]";
    }

    public String getHeadTargetGroupUri() {
        return headTargetGroupUri;
    }

    public void setHeadTargetGroupUri(String headTargetGroupUri) {
        this.headTargetGroupUri = headTargetGroupUri;
    }

    public String getHeadMessageId() {
        return headMessageId;
    }

    public void setHeadMessageId(String headMessageId) {
        this.headMessageId = headMessageId;
    }

    public String getHeadSupportList() {
        return headSupportList;
    }

    public void setHeadSupportList(String headSupportList) {
        this.headSupportList = headSupportList;
    }

    public PGShareMultimediaFile getShareMultimediaFile() {
        return shareMultimediaFile;
    }

    public void setShareMultimediaFile(PGShareMultimediaFile shareMultimediaFile) {
        this.shareMultimediaFile = shareMultimediaFile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
