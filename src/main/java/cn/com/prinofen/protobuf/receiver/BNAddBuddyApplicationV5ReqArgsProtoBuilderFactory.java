/*
 * Picks the builder for an add-buddy request entity: newProtoBuilder wraps a
 * BNAddBuddyApplicationV5ReqArgs in a new BNAddBuddyApplicationV5ReqArgsProtoBuilder, and returns
 * null for any other entity type, including a null argument.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAddBuddyApplicationV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
		if (t instanceof BNAddBuddyApplicationV5ReqArgs) {
            return (ProtoBuilder<T>) new BNAddBuddyApplicationV5ReqArgsProtoBuilder((BNAddBuddyApplicationV5ReqArgs) t);
        }
        return null;
	}

}
