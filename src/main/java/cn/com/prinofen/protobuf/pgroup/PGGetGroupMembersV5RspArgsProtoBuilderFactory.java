/*
 * Maps an entity to its builder. A PGGetGroupMembersV5RspArgs gets a new
 * PGGetGroupMembersV5RspArgsProtoBuilder wrapping it, while any other ProtoEntity, or null, yields
 * null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGGetGroupMembersV5RspArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof PGGetGroupMembersV5RspArgs)
            return (ProtoBuilder<T>) new PGGetGroupMembersV5RspArgsProtoBuilder((PGGetGroupMembersV5RspArgs) data);

        return null;
    }
}
