/*
 * Carries a group-deleted notice as three strings (group URI, group name and group source), which
 * BNDGGroupDeletedReqArgsProtoBuilder serializes as protobuf fields 1 to 3.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/** 群删除 */
public class BNDGGroupDeletedReqArgs extends ProtoEntity {
    /** 群URI */
    @ProtoMember(1)
    private String groupUri;

    /** 群名称 */
    @ProtoMember(2)
    private String groupName;

    /** 群来源 */
    @ProtoMember(3)
    private String groupSource;

    @Override
    public String toString() {
        // groupSource is not included in this text form.
        return "BNDGGroupDeleted [groupUri=" + groupUri + ", groupName=" + groupName + "]";
    }

    /**
     * A field absent from the parsed input stays null, and the builder then skips it when writing.
     */
    public String getGroupSource() {
        return groupSource;
    }

    public void setGroupSource(String groupSource) {
        this.groupSource = groupSource;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
