/*
 * Reads and writes a BNPermissionResponseV5ReqArgs entity in protobuf wire format, where field 1
 * is a repeated embedded ResponseEvent message. parseFrom adds one ResponseEvent to the entity's
 * list each time field 1 occurs, and keeps any other tag as an unknown field. getSerializedSize
 * adds up the same parts that writeTo emits and caches the total in this builder. writeTo fills
 * that cache before it writes.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPermissionResponseV5ReqArgsProtoBuilder extends ProtoBuilder<BNPermissionResponseV5ReqArgs>
{
    /**
     * Stays -1 until getSerializedSize first runs. After that, the stored total is returned
     * without reading the entity again.
     */
    private int memoizedSerializedSize = -1;
    
    public BNPermissionResponseV5ReqArgsProtoBuilder(BNPermissionResponseV5ReqArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true) 
        {
            int tag = input.readTag();
            switch (tag) 
            {
                // Tag 0x0A is field 1 shifted left by 3 with wire type 2 (length-delimited), which
                // is how an embedded message is encoded.
                case 0x0A:
                    //field no is 1 , type is ResponseEvent (repeated)
                    this.data.putSerializationFieldTag(1);
                    List<cn.com.prinofen.protobuf.receiver.ResponseEvent> list_event = this.data.getEvents();
                    // The list is created on first use and stored on the entity, so later events
                    // are appended to it rather than replacing it.
                    if (list_event == null) {
                        list_event  = new ArrayList<cn.com.prinofen.protobuf.receiver.ResponseEvent>();
                        this.data.setEvents(list_event);
                    }
                    // Each occurrence decodes into a fresh ResponseEvent through its own builder,
                    // so three occurrences of field 1 give three list entries in wire order.
                    cn.com.prinofen.protobuf.receiver.ResponseEvent entity_event = new cn.com.prinofen.protobuf.receiver.ResponseEvent();
                    ProtoBuilder<cn.com.prinofen.protobuf.receiver.ResponseEvent> builder_event = new ResponseEventProtoBuilder(entity_event);
                    input.readMessage(builder_event);
                    list_event.add(entity_event);
                    break;
                // A zero tag is never a valid field tag, so it ends the loop.
                case 0:
                    return;
                default:
                    // Any other tag is handed to the entity's unknown-field set, which lets
                    // writeTo emit it again.
                    this.data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        //do some check before write
        
        if ( !this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        
          // Fills the size cache before writing; the returned value is not used here.
          this.getSerializedSize();
        List<cn.com.prinofen.protobuf.receiver.ResponseEvent> list_event = this.data.getEvents();
        if (list_event != null){
            for (cn.com.prinofen.protobuf.receiver.ResponseEvent entity_event : list_event) {
                // Null entries are skipped both here and in getSerializedSize, so the counted size
                // matches the bytes written.
                if (entity_event == null) {
                    continue;
                }
                output.writeMessage(1, new ResponseEventProtoBuilder(entity_event));
            }
        }
        
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        if (this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }
        
        int size = 0;
        
        List<cn.com.prinofen.protobuf.receiver.ResponseEvent> list_event = this.data.getEvents();
        if (list_event != null){
            for (cn.com.prinofen.protobuf.receiver.ResponseEvent entity_event : list_event) {
                if (entity_event == null) {
                    continue;
                }
                long fieldSize = 0;
                // Each event costs one tag byte, a length varint and its own encoded bytes. For
                // example, a 10-byte event adds 1 + 1 + 10 = 12.
                fieldSize += CodedOutputStream.computeMessageSize(1, new ResponseEventProtoBuilder(entity_event));
                
                size += fieldSize;
            }
        }
        
        // Unknown fields kept by parseFrom are counted here and written last by writeTo.
        size += this.data.getUnknownFields().getSerializedSize(); 
        return this.memoizedSerializedSize = size;
    }
    
    // No required fields, so always initialized.
    public boolean isInitialized()
    {
        
        return true;
    }



}
