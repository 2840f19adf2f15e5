/*
 * Maps an entity to its protobuf builder: a PGApplyGroupV5ReqArgs gets a new
 * PGApplyGroupV5ReqArgsProtoBuilder that wraps it, and any other entity, or null, gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGApplyGroupV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        ProtoBuilder<T> protoBuilder = null;
        if (entity instanceof PGApplyGroupV5ReqArgs)
        {
            protoBuilder = (ProtoBuilder<T>)new PGApplyGroupV5ReqArgsProtoBuilder(
                    (PGApplyGroupV5ReqArgs)entity);
        }
        
        return protoBuilder;
    }
    
}
