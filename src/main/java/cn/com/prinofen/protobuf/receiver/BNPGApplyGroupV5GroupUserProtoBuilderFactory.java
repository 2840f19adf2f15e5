/*
 * Returns a BNPGApplyGroupV5GroupUserProtoBuilder for a BNPGApplyGroupV5GroupUser and null for
 * every other entity. It does the same job as the group factory, for the member type, through an
 * unchecked cast.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGApplyGroupV5GroupUserProtoBuilderFactory
  implements ProtoBuilderFactory
{
  @SuppressWarnings("unchecked")
  public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
  {
    if ((data instanceof BNPGApplyGroupV5GroupUser)) {
      return (ProtoBuilder<T>) new BNPGApplyGroupV5GroupUserProtoBuilder((BNPGApplyGroupV5GroupUser)data);
    }
    return null;
  }
}
