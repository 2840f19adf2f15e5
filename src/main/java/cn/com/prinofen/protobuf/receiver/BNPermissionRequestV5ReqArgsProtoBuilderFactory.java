/*
 * Creates the protobuf builder for BNPermissionRequestV5ReqArgs entities.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BNPermissionRequestV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    // Wraps a BNPermissionRequestV5ReqArgs in a new builder; any other entity type, or null,
    // yields null.
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entityInner) {
        if (entityInner instanceof BNPermissionRequestV5ReqArgs) {
            return (ProtoBuilder<T>)new BNPermissionRequestV5ReqArgsProtoBuilder((BNPermissionRequestV5ReqArgs)entityInner);
        }
        return null;
    }

}
