/*
 * Produces a ContactRequestV5RspArgsProtoBuilder for a ContactRequestV5RspArgs. It returns null
 * for any other object, and also for null, since instanceof is false there.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ContactRequestV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof ContactRequestV5RspArgs) {
            return (ProtoBuilder<T>) new ContactRequestV5RspArgsProtoBuilder((ContactRequestV5RspArgs) data);
        }
        return null;
    }
}
