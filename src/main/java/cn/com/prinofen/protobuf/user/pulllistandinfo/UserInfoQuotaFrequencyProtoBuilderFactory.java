/*
 * Supplies a builder for UserInfoQuotaFrequency entities to the serialization framework through
 * the ProtoBuilderFactory interface. It wraps the given entity and returns null for any other
 * entity type.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class UserInfoQuotaFrequencyProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        // The unchecked cast holds because a UserInfoQuotaFrequencyProtoBuilder builds exactly the
        // UserInfoQuotaFrequency that T was tested to be.
        if (entity instanceof UserInfoQuotaFrequency) return (ProtoBuilder<T>) new UserInfoQuotaFrequencyProtoBuilder(
                (UserInfoQuotaFrequency)entity);
        return null;
    }

}
