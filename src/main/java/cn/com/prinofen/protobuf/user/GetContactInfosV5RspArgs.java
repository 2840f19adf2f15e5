/*
 * Entity pairing a response status code, protobuf member 1, with a list of GetContactInfoV5Rsp
 * entries as member 2. The setters store the caller's values as given, including the list
 * reference. toString shows both members, printing the list through its own toString or null when
 * it is unset.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class GetContactInfosV5RspArgs extends ProtoEntity {
    @ProtoMember(1)
    private int statusCode;
    @ProtoMember(2)
    private List<GetContactInfoV5Rsp> contactList;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetContactInfosV5RspArgs");
        stringBuilder.append(" [");
        stringBuilder.append("statusCode=").append(statusCode);
        stringBuilder.append(", ");
        stringBuilder.append("contactList=").append(contactList);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<GetContactInfoV5Rsp> getContactList() {
        return contactList;
    }

    public void setContactList(List<GetContactInfoV5Rsp> contactList) {
        this.contactList = contactList;
    }
}
