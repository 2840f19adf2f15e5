/*
 * Returns a BNPGApproveInviteJoinV5UserProtoBuilder wrapping the entity when it is a
 * BNPGApproveInviteJoinV5User, and null for every other entity type passed in, through an
 * unchecked generic cast.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGApproveInviteJoinV5UserProtoBuilderFactory
  implements ProtoBuilderFactory
{
  @SuppressWarnings("unchecked")
  public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
  {
    if ((data instanceof BNPGApproveInviteJoinV5User)) {
      return (ProtoBuilder<T>) new BNPGApproveInviteJoinV5UserProtoBuilder((BNPGApproveInviteJoinV5User)data);
    }
    return null;
  }
}
