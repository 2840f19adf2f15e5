/*
 * Maps an entity to its serializer: when the entity is a DeleteBuddyListV5Req it returns a
 * DeleteBuddyListV5ReqProtoBuilder wrapping that same object, and for any other ProtoEntity it
 * returns null.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DeleteBuddyListV5ReqProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings({ "unchecked", "hiding" })
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
		if (t instanceof DeleteBuddyListV5Req) {
			ProtoBuilder<T> builder = (ProtoBuilder<T>) new DeleteBuddyListV5ReqProtoBuilder(
					(DeleteBuddyListV5Req) t);
			return builder;
		}
		return null;
	}

}
