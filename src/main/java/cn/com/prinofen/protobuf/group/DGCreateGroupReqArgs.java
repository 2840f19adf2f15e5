/*
 * Carries the single string groupName, tagged 1 on a ProtoEntity, with a getter, a setter and a
 * toString.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGCreateGroupReqArgs extends ProtoEntity {

    /**
     * Stays null until setGroupName runs, and toString then prints groupName=null.
     */
    @ProtoMember(1)
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return "DGCreateGroupReqArgs [groupName=" + groupName + "]";
    }
}
