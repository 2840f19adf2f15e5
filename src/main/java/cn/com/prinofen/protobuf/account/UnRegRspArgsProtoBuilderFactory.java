/*
 * Returns an UnRegRspArgsProtoBuilder when the entity is an UnRegRspArgs and null for every other
 * type, signalling that this factory does not cover it.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class UnRegRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
  public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
  {
    if ((data instanceof UnRegRspArgs)) 
    {
      return (ProtoBuilder<T>) new UnRegRspArgsProtoBuilder((UnRegRspArgs)data);
    }

    return null;
  }
}
