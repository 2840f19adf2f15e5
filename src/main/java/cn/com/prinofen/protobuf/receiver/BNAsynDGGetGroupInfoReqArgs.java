/*
 * Carries a list of BNAsynDGGetGroupInfoGroup entries as repeated field 1. Its builder writes each
 * non-null element as one nested message, and on parse it creates the list if it is null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNAsynDGGetGroupInfoReqArgs extends ProtoEntity {
    /**
     * Null until set, or until the builder parses the first element.
     */
    @ProtoMember(1)
    private List<BNAsynDGGetGroupInfoGroup> groupList;

    
    
    @Override
    public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("BNAsynDGGetGroupInfoReqArgs [");
	    sb.append("groupList="); 
	    sb.append(groupList);
	    sb.append("]");
	    return sb.toString();
    }

    public List<BNAsynDGGetGroupInfoGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<BNAsynDGGetGroupInfoGroup> groupList) {
        this.groupList = groupList;
    }
    
}
