/*
 * Creates an ExchangeRandomKeyV5RspArgsProtoBuilder for an ExchangeRandomKeyV5RspArgs. Every other
 * ProtoEntity results in null, passed through the unchecked cast.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ExchangeRandomKeyV5RspArgsProtoBuilderFactory implements
	ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T value) {
    ProtoBuilder<?> builder = null;
    if (value instanceof ExchangeRandomKeyV5RspArgs) {
        ExchangeRandomKeyV5RspArgs t = (ExchangeRandomKeyV5RspArgs) value;
        builder = new ExchangeRandomKeyV5RspArgsProtoBuilder(t);
    }
    return (ProtoBuilder<T>) builder;
}

}
