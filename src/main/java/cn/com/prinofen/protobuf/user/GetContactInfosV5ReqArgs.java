/*
 * Entity carrying a list of GetContactInfoV5Req entries as protobuf member 1.
 * GetContactInfosV5ReqArgsProtoBuilder reads and writes that list, and toString prints it through
 * the list's own toString, showing null when it is unset.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class GetContactInfosV5ReqArgs extends ProtoEntity {
    @ProtoMember(1)
    private List<GetContactInfoV5Req> contactList;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetContactInfosV5ReqArgs");
        stringBuilder.append(" [");
        stringBuilder.append("contactList=").append(contactList);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public List<GetContactInfoV5Req> getContactList() {
        return contactList;
    }

    public void setContactList(List<GetContactInfoV5Req> contactList) {
        this.contactList = contactList;
    }
}
