/*
 * Supplies a CertificationRspArgsProtoBuilder for a CertificationRspArgs argument. Any other
 * ProtoEntity gets null back through the unchecked generic cast, so callers must check the result.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class CertificationRspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T value) {
        ProtoBuilder<?> builder = null;
        if (value instanceof CertificationRspArgs) {
            CertificationRspArgs t = (CertificationRspArgs) value;
            builder = new CertificationRspArgsProtoBuilder(t);
        }
        return (ProtoBuilder<T>) builder;
    }

}
