/*
 * Creates a UserInfoScoreProtoBuilder for a UserInfoScore entity and returns null for any other
 * entity.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class UserInfoScoreProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // The cast to ProtoBuilder<T> matches because data is a UserInfoScore.
        if (data instanceof UserInfoScore) {
            return (ProtoBuilder<T>) new UserInfoScoreProtoBuilder((UserInfoScore) data);
        } else {
            return null;
        }
    }

}
