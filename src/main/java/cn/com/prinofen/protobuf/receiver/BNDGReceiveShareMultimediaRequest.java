/*
 * Carries a group URI and a nested shared multimedia file as protobuf fields 1 and 2. Its builder
 * reads and writes them with tags 10 and 18, so the ProtoMember numbers must stay in step with
 * those tags.
 */
package cn.com.prinofen.protobuf.receiver;

import cn.com.prinofen.protobuf.group.DGShareMultimediaFile;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 收到群聊共享多媒体推送
 * 
 * 
 */
public class BNDGReceiveShareMultimediaRequest extends ProtoEntity {

    /** 群聊URI */
    @ProtoMember(1)
    private String fromGroupUri;

    /** 共享多媒体文件 */
    @ProtoMember(2)
    private DGShareMultimediaFile shareMultimediaFile;

    /**
     * Unset fields print as "null", and the nested file is rendered through its own toString.
     */
    public String toString() {
        return "PGReceiveShareMultimediaReqArgs [fromGroupUri=" + fromGroupUri
                + ", shareMultimediaFile=" + shareMultimediaFile + "]";
    }

    public String getFromGroupUri() {
        return fromGroupUri;
    }

    public void setFromGroupUri(String fromGroupUri) {
        this.fromGroupUri = fromGroupUri;
    }

    public DGShareMultimediaFile getShareMultimediaFile() {
        return shareMultimediaFile;
    }

    public void setShareMultimediaFile(
            DGShareMultimediaFile shareMultimediaFile) {
        this.shareMultimediaFile = shareMultimediaFile;
    }

}
