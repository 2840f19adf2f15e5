/*
 * Maps an entity to its builder. A PGGroupInfoV5ReqArgs gets a new
 * PGGroupInfoV5ReqArgsProtoBuilder wrapping it, and any other ProtoEntity, or null, yields null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGGroupInfoV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof PGGroupInfoV5ReqArgs)
            return (ProtoBuilder<T>) new PGGroupInfoV5ReqArgsProtoBuilder((PGGroupInfoV5ReqArgs) data);

        return null;
    }
}
