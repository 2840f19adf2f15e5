/*
 * Creates a ContactListInfo01ProtoBuilder when given a ContactListInfo01; for any other entity, or
 * null, since instanceof is false for null, it returns null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ContactListInfo01ProtoBuilderFactory implements ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
    if (data instanceof ContactListInfo01) {
        return (ProtoBuilder<T>) new ContactListInfo01ProtoBuilder((ContactListInfo01)data);
    }

    return null;
}
}
