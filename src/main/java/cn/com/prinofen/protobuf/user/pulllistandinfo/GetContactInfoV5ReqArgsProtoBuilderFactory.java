/*
 * Hands out a GetContactInfoV5ReqArgsProtoBuilder for GetContactInfoV5ReqArgs entities only.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;

/** GetContactInfoV5ReqArgsProtoBuilderFactory提供对ProtoBuilder对象的创建. */
public class GetContactInfoV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory{

    @SuppressWarnings("unchecked")
    public <T extends com.feinno.serialization.protobuf.ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(
            T entity) {
        // The instanceof test is what makes the unchecked cast hold, since T is
        // GetContactInfoV5ReqArgs or a subtype on this branch.
        if (entity instanceof cn.com.prinofen.protobuf.user.pulllistandinfo.GetContactInfoV5ReqArgs) {
            return (ProtoBuilder<T>) new cn.com.prinofen.protobuf.user.pulllistandinfo.GetContactInfoV5ReqArgsProtoBuilder(
                    (cn.com.prinofen.protobuf.user.pulllistandinfo.GetContactInfoV5ReqArgs) entity);
        }
        // Any other entity type gets null rather than an exception, so callers must check the
        // result.
        return null;
    }

}
