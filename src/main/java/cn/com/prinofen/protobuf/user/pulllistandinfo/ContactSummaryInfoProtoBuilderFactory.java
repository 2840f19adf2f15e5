/*
 * Hands out a ContactSummaryInfoProtoBuilder for ContactSummaryInfo entities only.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;

/** ContactSummaryInfoProtoBuilderFactory提供对ProtoBuilder对象的创建. */
public class ContactSummaryInfoProtoBuilderFactory implements ProtoBuilderFactory{

    @SuppressWarnings("unchecked")
    public <T extends com.feinno.serialization.protobuf.ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(
            T entity) {
        // The instanceof test is what makes the unchecked cast hold, since T is ContactSummaryInfo
        // or a subtype on this branch.
        if (entity instanceof cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo) {
            return (ProtoBuilder<T>) new cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder(
                    (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo) entity);
        }
        // Any other entity type gets null rather than an exception, so callers must check the
        // result.
        return null;
    }

}
