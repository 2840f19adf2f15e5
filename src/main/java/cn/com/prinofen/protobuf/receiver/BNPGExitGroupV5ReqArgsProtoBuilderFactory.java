/*
 * Returns a BNPGExitGroupV5ReqArgsProtoBuilder when the source is a BNPGExitGroupV5ReqArgs, and
 * null for any other ProtoEntity. The unchecked cast happens only after that type check.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGExitGroupV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {   
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T source) {
        if(source instanceof BNPGExitGroupV5ReqArgs) {
        	return (ProtoBuilder<T>) new BNPGExitGroupV5ReqArgsProtoBuilder((BNPGExitGroupV5ReqArgs) source);
        }
        return null;
    } 
}
