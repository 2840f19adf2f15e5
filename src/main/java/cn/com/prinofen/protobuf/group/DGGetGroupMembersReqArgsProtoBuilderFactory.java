/*
 * Makes the builder for a DGGetGroupMembersReqArgs and returns null for any other entity; the
 * unchecked cast holds because the instanceof test fixes T to that type.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGGetGroupMembersReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data){
        if (data instanceof DGGetGroupMembersReqArgs) {
            return (ProtoBuilder<T>) new DGGetGroupMembersReqArgsProtoBuilder((DGGetGroupMembersReqArgs)data);
        }
        return null;
    }
}
