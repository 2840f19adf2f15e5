/*
 * Describes one contact group change as a ProtoEntity of three Strings, action, id and name,
 * tagged @ProtoMember 1 to 3.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ContactGroup extends ProtoEntity {

    /**
     * action is free text; this class does not restrict which values it holds, and toString prints
     * it as given.
     */
    @ProtoMember(1)
    private String action;

    @ProtoMember(2)
    private String id;

    @ProtoMember(3)
    private String name;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ContactGroup [action=" + action + ", id=" + id + ", name=" + name + "]";
    }
}
