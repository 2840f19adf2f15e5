/*
 * Yields a PGShareContentProtoBuilder for a PGShareContent; any other entity, or null, which fails
 * instanceof, gets null back.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGShareContentProtoBuilderFactory implements ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
    if (data instanceof PGShareContent) {
        return (ProtoBuilder<T>) new PGShareContentProtoBuilder((PGShareContent)data);
    }

    return null;
}

}
