/*
 * Produces a ContactRequestV5ReqArgsProtoBuilder for a ContactRequestV5ReqArgs. It returns null
 * for any other object, and also for null, since instanceof is false there.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ContactRequestV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof ContactRequestV5ReqArgs) {
            return (ProtoBuilder<T>) new ContactRequestV5ReqArgsProtoBuilder((ContactRequestV5ReqArgs) data);
        }
        return null;
    }
}
