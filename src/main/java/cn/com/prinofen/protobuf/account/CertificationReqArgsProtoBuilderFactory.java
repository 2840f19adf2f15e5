/*
 * Returns a CertificationReqArgsProtoBuilder wrapping the given value when it is a
 * CertificationReqArgs. For any other ProtoEntity it returns null, which the unchecked cast passes
 * through unchanged.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class CertificationReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T value) {
        ProtoBuilder<?> builder = null;
        if (value instanceof CertificationReqArgs) {
            CertificationReqArgs t = (CertificationReqArgs) value;
            builder = new CertificationReqArgsProtoBuilder(t);
        }
        return (ProtoBuilder<T>) builder;
    }

}
