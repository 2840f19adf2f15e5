/*
 * Returns a BNPGDeleteMemberV5MemberProtoBuilder when the source is a BNPGDeleteMemberV5Member,
 * and null for any other ProtoEntity. The cast to ProtoBuilder<T> is reached only after that type
 * check.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGDeleteMemberV5MemberProtoBuilderFactory implements ProtoBuilderFactory {   
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T source) {
        if(source instanceof BNPGDeleteMemberV5Member) {
        	return (ProtoBuilder<T>) new BNPGDeleteMemberV5MemberProtoBuilder((BNPGDeleteMemberV5Member) source);
        }
        return null;
    } 
}
