/*
 * Hands back a PGShareContentThumbProtoBuilder when the entity is a PGShareContentThumb, and null
 * for any other type or for null, because instanceof is false on null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGShareContentThumbProtoBuilderFactory implements ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
    if (data instanceof PGShareContentThumb) {
        return (ProtoBuilder<T>) new PGShareContentThumbProtoBuilder((PGShareContentThumb)data);
    }

    return null;
}

}
