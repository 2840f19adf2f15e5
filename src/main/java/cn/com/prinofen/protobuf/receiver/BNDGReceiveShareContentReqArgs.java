/*
 * Carries a group URI and a nested share-content object as protobuf fields 1 and 2. These
 * ProtoMember numbers must match the tags its builder reads and writes, 10 for the string and 18
 * for the embedded message.
 */
package cn.com.prinofen.protobuf.receiver;

import cn.com.prinofen.protobuf.group.DGShareContent;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 收到群聊共享内容推送
 *
 */
public class BNDGReceiveShareContentReqArgs extends ProtoEntity {

    /** 群聊URI */
    @ProtoMember(1)
    private String fromGroupUri;

    /** 共享内容 */
    @ProtoMember(2)
    private DGShareContent shareContent;

    public String getFromGroupUri() {
        return fromGroupUri;
    }

    public void setFromGroupUri(String fromGroupUri) {
        this.fromGroupUri = fromGroupUri;
    }

    public DGShareContent getShareContent() {
        return shareContent;
    }

    public void setShareContent(DGShareContent shareContent) {
        this.shareContent = shareContent;
    }

}
