/*
 * Returns a BNPGApplyGroupV5ProtoBuilder when the entity is a BNPGApplyGroupV5 and null otherwise.
 * An unchecked cast turns it into the caller's generic builder type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGApplyGroupV5ProtoBuilderFactory
  implements ProtoBuilderFactory
{
  @SuppressWarnings("unchecked")
  public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
  {
    if ((data instanceof BNPGApplyGroupV5)) {
      return (ProtoBuilder<T>) new BNPGApplyGroupV5ProtoBuilder((BNPGApplyGroupV5)data);
    }
    return null;
  }
}
