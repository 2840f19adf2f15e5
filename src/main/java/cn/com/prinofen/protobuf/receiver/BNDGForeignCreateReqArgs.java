package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 点对点创建讨论组
 */
public class BNDGForeignCreateReqArgs extends ProtoEntity {
    /**
     * Field 1 is read and written under tag 10, and field 2 under tag 18. Either may be null, and
     * a null field is not written.
     */
    @ProtoMember(1)
    private String groupUri; // 群uri
    @ProtoMember(2)
    private String groupName;// 新群的名称
    /**
     * @return the groupUri
     */
    public String getGroupUri() {
        return groupUri;
    }
    /**
     * @param groupUri the groupUri to set
     */
    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }
    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }
    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    
    

}
