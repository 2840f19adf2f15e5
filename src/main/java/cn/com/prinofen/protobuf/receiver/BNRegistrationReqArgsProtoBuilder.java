/*
 * Reads and writes a BNRegistrationReqArgs entity in protobuf wire format, where the only known
 * field is the event type string in field 1. parseFrom stores that string and keeps every other
 * tag as an unknown field. getSerializedSize caches the combined size of the string and the
 * unknown fields, and writeTo fills that cache before writing the same parts.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNRegistrationReqArgsProtoBuilder extends ProtoBuilder<BNRegistrationReqArgs>
{
    private int memoizedSerializedSize = -1;

    public BNRegistrationReqArgsProtoBuilder(BNRegistrationReqArgs data)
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
                // 0x0a is field 1 shifted left by 3 with wire type 2 (length-delimited).
                case 0x0a:
                    //field no is 1 , type is String
                    this.data.putSerializationFieldTag(1);
                    this.data.setEventTypeValue(input.readString());
         
                    break;
                
                // A zero tag is never a valid field tag, so it ends the loop.
                case 0:
                    return;
                default:
                    // Any other tag is kept by the entity's unknown-field set so that writeTo can
                    // emit it again.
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
        if (this.data.getEventTypeValue() != null) {
            output.writeString(1,this.data.getEventTypeValue());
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
        
        if (this.data.getEventTypeValue() != null) {
            long fieldSize = 0;
            // For example, the value "disconnect" costs 1 tag byte, 1 length byte and 10 UTF-8
            // bytes, 12 in all.
            fieldSize += CodedOutputStream.computeStringSize(1,this.data.getEventTypeValue());
            size += fieldSize;
        }
        
        // Adding the unknown fields makes the total match exactly what writeTo emits.
        size += this.data.getUnknownFields().getSerializedSize(); 
        return this.memoizedSerializedSize = size;
    }
    
    // No required fields, so always initialized.
    public boolean isInitialized()
    {
        
        return true;
    }



}
