/*
 * Models a paged search reply as a ProtoEntity: the ints statusCode, pageSize and groupCount under
 * tags 1 to 3 and a list of PGSearchGroupRsp entries under tag 4.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PGSearchGroupV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private int pageSize;

    @ProtoMember(3)
    private int groupCount;

    /**
     * groupCount is a separate int, so it can differ from groupList.size(); nothing here ties the
     * two together.
     */
    @ProtoMember(4)
    private List<PGSearchGroupRsp> groupList;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public List<PGSearchGroupRsp> getGroupList() {
        return groupList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getGroupList.
     */
    public void setGroupList(List<PGSearchGroupRsp> groupList) {
        this.groupList = groupList;
    }

    @Override
    public String toString() {
        return "PGSearchGroupV5RspArgs [statusCode=" + statusCode + ", pageSize=" + pageSize
                + ", groupCount=" + groupCount + ", groupList=" + groupList + "]";
    }
}
