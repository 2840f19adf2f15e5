/*
 * Holds a group-list request as a version string (protobuf field 1) and a list of URI strings
 * (field 2), which BNDGGetGroupListReqArgsProtoBuilder reads and writes through these accessors.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/** 获取群列表 */
public class BNDGGetGroupListReqArgs extends ProtoEntity {
    /** 版本号 */
    @ProtoMember(1)
    private String version;

    /** URI列表 */
    @ProtoMember(2)
    private List<String> uriList;

    @Override
    public String toString() {
        return "BNDGGetGroupListRspArgs [version=" + version + ", uriList=" + uriList + "]";
    }

    public List<String> getUriList() {
        return uriList;
    }

    /**
     * The list is kept by reference, so parseFrom in the builder appends decoded URIs into
     * whatever list is set here.
     */
    public void setUriList(List<String> uriList) {
        this.uriList = uriList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
