/*
 * Returns a BNPGGroupDeletedV5ReqArgsProtoBuilder when the source is a BNPGGroupDeletedV5ReqArgs,
 * and null for any other ProtoEntity. The unchecked cast happens only after that type check.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGGroupDeletedV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {   
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T source) {
        if(source instanceof BNPGGroupDeletedV5ReqArgs) {
        	return (ProtoBuilder<T>) new BNPGGroupDeletedV5ReqArgsProtoBuilder((BNPGGroupDeletedV5ReqArgs) source);
        }
        return null;
    } 
}
