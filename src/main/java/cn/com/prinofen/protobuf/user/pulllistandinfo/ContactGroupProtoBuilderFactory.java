/*
 * Hands out a ContactGroupProtoBuilder for ContactGroup entities only.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;

/** ContactGroupProtoBuilderFactory提供对ProtoBuilder对象的创建. */
public class ContactGroupProtoBuilderFactory implements ProtoBuilderFactory{

    @SuppressWarnings("unchecked")
    public <T extends com.feinno.serialization.protobuf.ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(
            T entity) {
        // The instanceof test is what makes the unchecked cast hold, since T is ContactGroup or a
        // subtype on this branch.
        if (entity instanceof cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup) {
            return (ProtoBuilder<T>) new cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroupProtoBuilder(
                    (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup) entity);
        }
        // Any other entity type gets null rather than an exception, so callers must check the
        // result.
        return null;
    }

}
