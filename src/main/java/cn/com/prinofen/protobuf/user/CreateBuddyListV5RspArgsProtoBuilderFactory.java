/*
 * Hands out the serializer for CreateBuddyListV5RspArgs entities by wrapping a matching entity in
 * a new CreateBuddyListV5RspArgsProtoBuilder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class CreateBuddyListV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {

        if (entity instanceof CreateBuddyListV5RspArgs) {
            return (ProtoBuilder<T>) new CreateBuddyListV5RspArgsProtoBuilder((CreateBuddyListV5RspArgs) entity);

        }
        // Any other entity type, and null, fails the instanceof test and gets null instead of a
        // builder.
        return null;
    }
}
