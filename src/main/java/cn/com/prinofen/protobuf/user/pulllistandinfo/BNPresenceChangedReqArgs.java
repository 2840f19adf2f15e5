/*
 * Holds the repeated Buddy messages of field 1; BNPresenceChangedReqArgsProtoBuilder fills this
 * list while parsing and walks it when sizing and writing.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPresenceChangedReqArgs extends ProtoEntity
{
    /**
     * Stays null until it is set or until parsing meets the first field-1 record; a null list and
     * an empty list both encode to no bytes.
     */
    @ProtoMember(1)
    private java.util.List<Buddy> contacts;

    public java.util.List<Buddy> getContacts()
    {
        return contacts;
    }

    public void setContacts(java.util.List<Buddy> contacts)
    {
        this.contacts = contacts;
    }
}
