/*
 * Creates a Reg2V5ReqArgsProtoBuilder for a Reg2V5ReqArgs entity; for any other ProtoEntity type
 * newProtoBuilder returns null, leaving the caller to handle that case.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg2V5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
        if (t instanceof Reg2V5ReqArgs) {
            return (ProtoBuilder<T>)new Reg2V5ReqArgsProtoBuilder((Reg2V5ReqArgs) t);
        }
        return null;
    }

}
