/*
 * Maps an entity to its protobuf builder: a PGApplyGroupV5RspArgs gets a new
 * PGApplyGroupV5RspArgsProtoBuilder that wraps it, and any other entity, or null, gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGApplyGroupV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        ProtoBuilder<T> protoBuilder = null;
        if (entity instanceof PGApplyGroupV5RspArgs)
        {
            protoBuilder = (ProtoBuilder<T>)new PGApplyGroupV5RspArgsProtoBuilder(
                    (PGApplyGroupV5RspArgs)entity);
        }
        
        return protoBuilder;
    }
    
}
