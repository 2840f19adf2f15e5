/*
 * Returns a BNPGApplyGroupV5GroupProtoBuilder wrapping the given entity when it is a
 * BNPGApplyGroupV5Group, and null for any other entity type, so it serves only that one class.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGApplyGroupV5GroupProtoBuilderFactory
  implements ProtoBuilderFactory
{
  @SuppressWarnings("unchecked")
  public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
  {
    if ((data instanceof BNPGApplyGroupV5Group)) {
      return (ProtoBuilder<T>) new BNPGApplyGroupV5GroupProtoBuilder((BNPGApplyGroupV5Group)data);
    }
    return null;
  }
}
