/*
 * Makes the builder for a DGCreateGroupRspArgs and returns null for any other entity; the
 * unchecked cast holds because the instanceof test fixes T to that type.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGCreateGroupRspArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data){
        if (data instanceof DGCreateGroupRspArgs) {
            return (ProtoBuilder<T>) new DGCreateGroupRspArgsProtoBuilder((DGCreateGroupRspArgs)data);
        }
        return null;
    }
}
