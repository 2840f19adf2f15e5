package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Request to share content into a group. Field 1 is the group URI (tag 10); field 2 is a nested
 * DGShareContent message (tag 18).
 */
public class DGSendShareContentReqArgs extends ProtoEntity {
    
    @ProtoMember(1)
    private String targetGroupUri;

    /**
     * Must be set before DGSendShareContentReqArgsProtoBuilder is constructed, since the builder
     * reads it only then.
     */
    @ProtoMember(2)
    private DGShareContent shareContent;

    @Override
    public String toString() {
        return "DGSendShareContentReqArgs [targetGroupUri=" + targetGroupUri + ", shareContent=" + shareContent + "]";
    }

    /**
     * Set the group URI
     * @param groupUri Group URI
     */
    public void setTargetGroupUri(String groupUri){
        this.targetGroupUri = groupUri;
    }

    /**
     * Get the group URI
     * 
     * @return Group URI
     */
    public String getTargetGroupUri(){
        return targetGroupUri;
    }

    /**
     * Set sharing content
     * @param shareContent Sharing content
     */
    public void setShareContent(DGShareContent shareContent){
        this.shareContent = shareContent;
    }

    /**
     * Get sharing content
     * 
     * @return Sharing content
     */
    public DGShareContent getShareContent(){
        return shareContent;
    }
}
