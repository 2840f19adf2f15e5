/*
 * Returns a BNPGApproveResultReqArgsProtoBuilder for a BNPGApproveResultReqArgs entity and null
 * for any other type, through an unchecked generic cast.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGApproveResultReqArgsProtoBuilderFactory
  implements ProtoBuilderFactory
{
  @SuppressWarnings("unchecked")
  public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
  {
    if ((data instanceof BNPGApproveResultReqArgs)) {
      return (ProtoBuilder<T>) new BNPGApproveResultReqArgsProtoBuilder((BNPGApproveResultReqArgs)data);
    }
    return null;
  }
}
