/*
 * Holds the list of PermissionRequestV5Req entries written as repeated protobuf field 1, one
 * embedded message per non-null element.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PermissionRequestV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private List<PermissionRequestV5Req> buddies;

    public List<PermissionRequestV5Req> getBuddies() {
        return buddies;
    }

    public void setBuddies(List<PermissionRequestV5Req> value) {
        buddies = value;
    }
}
