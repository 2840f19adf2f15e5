/*
 * Protobuf response body pairing an int status code with a list of contact entries, each a
 * GetContactInfoV5RspArgs, under @ProtoMember tags 1 and 2.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class GetContactInfosV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    /**
     * Null until setContactList is called; the setter stores the given list reference rather than
     * a copy, so later edits to that list show through getContactList.
     */
    @ProtoMember(2)
    private List<GetContactInfoV5RspArgs> contactList;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<GetContactInfoV5RspArgs> getContactList() {
        return contactList;
    }

    public void setContactList(List<GetContactInfoV5RspArgs> contactList) {
        this.contactList = contactList;
    }

    @Override
    public String toString() {
        return "GetContactInfosV5RspArgs [statusCode=" + statusCode + ", contactList=" + contactList
                + "]";
    }
}
