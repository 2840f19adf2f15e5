/*
 * Produces a BNAsynDGGetGroupInfoGroupProtoBuilder when given a BNAsynDGGetGroupInfoGroup, and
 * returns null for any other entity or for null input.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynDGGetGroupInfoGroupProtoBuilderFactory implements ProtoBuilderFactory {

    public BNAsynDGGetGroupInfoGroupProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // Passing instanceof is what makes the unchecked cast to ProtoBuilder<T> hold.
        if (data instanceof BNAsynDGGetGroupInfoGroup) {
            return (ProtoBuilder<T>) new BNAsynDGGetGroupInfoGroupProtoBuilder((BNAsynDGGetGroupInfoGroup) data);
        }

        return null;
    }
}
