/*
 * Carries two attribute strings (fields 1 and 2) and a repeated list of DGGroupRegGroup entries
 * (field 3), all encoded by DGGroupRegRequestProtoBuilder. Null fields are left out of the output.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DGGroupRegRequest extends ProtoEntity {

    @ProtoMember(1)
    private String groupAttributes;

    @ProtoMember(2)
    private String groupPersonalAttributes;

    /**
     * May be null. Parsing creates an ArrayList on the first field-3 record and adds each later
     * one to it. Null elements are skipped when writing.
     */
    @ProtoMember(3)
    private List<DGGroupRegGroup> groupList;

    @Override
    public String toString() {
        return "DGGroupRegRequest [groupAttributes=" + groupAttributes + ", groupPersonalAttributes="
                + groupPersonalAttributes + ", groupList=" + groupList + "]";
    }

    public String getGroupAttributes() {
        return groupAttributes;
    }

    public void setGroupAttributes(String groupAttributes) {
        this.groupAttributes = groupAttributes;
    }

    public String getGroupPersonalAttributes() {
        return groupPersonalAttributes;
    }

    public void setGroupPersonalAttributes(String groupPersonalAttributes) {
        this.groupPersonalAttributes = groupPersonalAttributes;
    }

    /**
     * Returns the stored list itself, so parsing appends into the same object a caller already
     * holds.
     */
    public List<DGGroupRegGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<DGGroupRegGroup> groupList) {
        this.groupList = groupList;
    }

}
