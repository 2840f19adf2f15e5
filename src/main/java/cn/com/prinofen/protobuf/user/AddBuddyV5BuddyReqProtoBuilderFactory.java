/*
 * Creates an AddBuddyV5BuddyReqProtoBuilder for an AddBuddyV5BuddyReq and returns null for any
 * other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddBuddyV5BuddyReqProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // The cast holds because data was just checked to be an AddBuddyV5BuddyReq.
        if (data instanceof AddBuddyV5BuddyReq) {
            return (ProtoBuilder<T>) new AddBuddyV5BuddyReqProtoBuilder((AddBuddyV5BuddyReq) data);
        } else {
            return null;
        }
    }

}
