/*
 * Creates a SetUserInfoV5ReqArgsProtoBuilder for entities of that request type and returns null
 * for any other entity.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 修改用户基本信息 <br>
 * 
 * ProtoBuilder工厂类
 * 
 */
public class SetUserInfoV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof SetUserInfoV5ReqArgs) {
            return (ProtoBuilder<T>) new SetUserInfoV5ReqArgsProtoBuilder(
                    (SetUserInfoV5ReqArgs) entity);
        }
        // A caller gets null, not an exception, when the entity is of another type.
        return null;
    }

}
