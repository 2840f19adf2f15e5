/*
 * Creates a UserInfoQuotaFrequencyProtoBuilder around a UserInfoQuotaFrequency entity and returns
 * null for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class UserInfoQuotaFrequencyProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // The unchecked cast matches because T was just checked to be UserInfoQuotaFrequency.
        if (data instanceof UserInfoQuotaFrequency) {
            return (ProtoBuilder<T>) new UserInfoQuotaFrequencyProtoBuilder((UserInfoQuotaFrequency) data);
        } else {
            return null;
        }
    }

}
