/*
 * Hands out the builder for ReceiveMessageResponseReqArgs entities through the ProtoBuilderFactory
 * interface.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * A factory for creating ReceiveMessageResponseReqArgsProtoBuilder objects.
 */
public class ReceiveMessageResponseReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    
    /* (non-Javadoc)
     * @see com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder(com.feinno.serialization.protobuf.ProtoEntity)
     */
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) 
    {
        // Any other entity type, and null (for which instanceof is false), gets null back instead
        // of an exception; a matching entity gets a new builder, with its own size cache, on each
        // call.
        if (entity instanceof ReceiveMessageResponseReqArgs)
            return (ProtoBuilder<T>)new ReceiveMessageResponseReqArgsProtoBuilder((ReceiveMessageResponseReqArgs)entity);
        else
            return null;
    }
}
