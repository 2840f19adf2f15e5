/*
 * Picks a serializer for an entity: a BNAsynPGUpdatePersonalInfoV5PersonalProperty gets a new
 * BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder wrapping that same object, and any
 * other entity type gets null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilderFactory
        implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof BNAsynPGUpdatePersonalInfoV5PersonalProperty) {
            // The cast to ProtoBuilder<T> is unchecked, but in this branch T can only be the
            // property type.
            return (ProtoBuilder<T>) new BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder(
                    (BNAsynPGUpdatePersonalInfoV5PersonalProperty) entity);
        } else {
            // A null entity also lands here, because instanceof is false for null.
            return null;
        }
    }

}
