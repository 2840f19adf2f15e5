/*
 * Returns a PGShareContentFileProtoBuilder for a PGShareContentFile and null for any other entity
 * or a null argument, as instanceof fails on null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGShareContentFileProtoBuilderFactory implements ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
    if (data instanceof PGShareContentFile) {
        return (ProtoBuilder<T>) new PGShareContentFileProtoBuilder((PGShareContentFile)data);
    }

    return null;
}

}
