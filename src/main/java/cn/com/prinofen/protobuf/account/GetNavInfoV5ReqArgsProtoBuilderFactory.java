/*
 * Hands back a GetNavInfoV5ReqArgsProtoBuilder for a GetNavInfoV5ReqArgs value. Any other
 * ProtoEntity gets null, returned through the unchecked cast.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetNavInfoV5ReqArgsProtoBuilderFactory implements
	ProtoBuilderFactory {

@SuppressWarnings("unchecked")
@Override
public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T value) {
    ProtoBuilder<?> builder = null;
    if (value instanceof GetNavInfoV5ReqArgs) {
        GetNavInfoV5ReqArgs t = (GetNavInfoV5ReqArgs) value;
        builder = new GetNavInfoV5ReqArgsProtoBuilder(t);
    }
    return (ProtoBuilder<T>) builder;
}

}
