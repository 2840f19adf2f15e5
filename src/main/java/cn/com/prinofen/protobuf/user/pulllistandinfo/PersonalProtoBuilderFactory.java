/*
 * Creates a PersonalProtoBuilder when given a Personal and returns null for any other ProtoEntity;
 * the unchecked cast holds because T is Personal in that branch.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PersonalProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof Personal)
            return (ProtoBuilder<T>) new PersonalProtoBuilder((Personal) data);

        return null;
    }
}
