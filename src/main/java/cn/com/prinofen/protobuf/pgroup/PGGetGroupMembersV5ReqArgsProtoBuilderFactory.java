/*
 * Maps an entity to its builder. A PGGetGroupMembersV5ReqArgs gets a new
 * PGGetGroupMembersV5ReqArgsProtoBuilder wrapping it, while any other ProtoEntity, or null, yields
 * null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGGetGroupMembersV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof PGGetGroupMembersV5ReqArgs)
            return (ProtoBuilder<T>) new PGGetGroupMembersV5ReqArgsProtoBuilder((PGGetGroupMembersV5ReqArgs) data);

        return null;
    }
}
