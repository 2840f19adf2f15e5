/*
 * Hands out the builder for ReceiveMessageResponseRspArgs entities through the ProtoBuilderFactory
 * interface.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * A factory for creating ReceiveMessageResponseRspArgsProtoBuilder objects.
 */
public class ReceiveMessageResponseRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    
    /* (non-Javadoc)
     * @see com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder(com.feinno.serialization.protobuf.ProtoEntity)
     */
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) 
    {
        // A non-matching entity, or null, gets null back; a matching one gets a new builder on
        // each call.
        if (entity instanceof ReceiveMessageResponseRspArgs)
            return (ProtoBuilder<T>)new ReceiveMessageResponseRspArgsProtoBuilder((ReceiveMessageResponseRspArgs)entity);
        else
            return null;
    }
}
