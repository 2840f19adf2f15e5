/*
 * Builds an ExchangeRandomKeyV5ReqArgsProtoBuilder when the argument is an
 * ExchangeRandomKeyV5ReqArgs. Any other ProtoEntity yields null, returned through an unchecked
 * generic cast.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ExchangeRandomKeyV5ReqArgsProtoBuilderFactory implements
	ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T value) {
    ProtoBuilder<?> builder = null;
    if (value instanceof ExchangeRandomKeyV5ReqArgs) {
        ExchangeRandomKeyV5ReqArgs t = (ExchangeRandomKeyV5ReqArgs) value;
        builder = new ExchangeRandomKeyV5ReqArgsProtoBuilder(t);
    }
    return (ProtoBuilder<T>) builder;
}

}
