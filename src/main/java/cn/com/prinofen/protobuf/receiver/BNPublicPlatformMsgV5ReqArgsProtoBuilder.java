/*
 * Encodes and decodes a BNPublicPlatformMsgV5ReqArgs entity in protobuf wire format: fields 1 and
 * 2 as int32 varints and fields 3 to 7 as length-delimited strings. parseFrom loops over tags and
 * passes each known field to the entity's setter after recording its number with
 * putSerializationFieldTag. Any other tag is kept as an unknown field. writeTo and
 * getSerializedSize apply the same presence tests in the same field order. getSerializedSize
 * caches its total in this builder, and writeTo fills that cache first.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPublicPlatformMsgV5ReqArgsProtoBuilder extends ProtoBuilder<BNPublicPlatformMsgV5ReqArgs>
{
    /**
     * Stays -1 until getSerializedSize first runs. After that, the stored total is returned
     * without reading the entity again.
     */
    private int memoizedSerializedSize = -1;
    
    public BNPublicPlatformMsgV5ReqArgsProtoBuilder(BNPublicPlatformMsgV5ReqArgs data)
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
                // A tag is the field number shifted left by 3, ORed with the wire type. So 0x08 is
                // field 1 with type 0 (varint), and 0x1A below is field 3 with type 2
                // (length-delimited).
                case 0x08:
                    //field no is 1 , type is Int32
                    this.data.putSerializationFieldTag(1);
                    this.data.setFromSid(input.readInt32());
         
                    break;
                    
                case 0x10:
                    //field no is 2 , type is Int32
                    this.data.putSerializationFieldTag(2);
                    this.data.setFromUserId(input.readInt32());
         
                    break;
                    
                case 0x1A:
                    //field no is 3 , type is String
                    this.data.putSerializationFieldTag(3);
                    this.data.setFromUri(input.readString());
         
                    break;
                    
                case 0x22:
                    //field no is 4 , type is String
                    this.data.putSerializationFieldTag(4);
                    this.data.setFromClientType(input.readString());
         
                    break;
                    
                case 0x2A:
                    //field no is 5 , type is String
                    this.data.putSerializationFieldTag(5);
                    this.data.setContextType(input.readString());
         
                    break;
                case 0x32:
                    //field no is 6 , type is String
                    this.data.putSerializationFieldTag(6);
                    this.data.setContext(input.readString());
         
                    break;
                // 0x3a is field 7 with wire type 2, the same form as the other string tags in
                // spite of the lowercase hex.
                case 0x3a:
                    //field no is 7 , type is String
                    this.data.putSerializationFieldTag(7);
                    this.data.setEvent(input.readString());
         
                    break;
                // A zero tag is never a valid field tag, so it ends the loop.
                case 0:
                    return;
                default:
                    // Any tag not listed above is kept by the entity's unknown-field set so that
                    // writeTo can emit it again.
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
        // A fromSid of 0 is written only when hasValue(1) is true. Otherwise the field is left
        // out, and a parser leaves the entity's default of 0.
        if (this.data.getFromSid() != 0 || this.data.hasValue(1)) {
            output.writeInt32(1,this.data.getFromSid());
        }
        
        if (this.data.getFromUserId() != 0 || this.data.hasValue(2)) {
            output.writeInt32(2,this.data.getFromUserId());
        }
        
        // Only null is skipped, so an empty string is still written as a tag byte followed by a
        // zero length byte.
        if (this.data.getFromUri() != null) {
            output.writeString(3,this.data.getFromUri());
        }
        
        if (this.data.getFromClientType() != null) {
            output.writeString(4,this.data.getFromClientType());
        }
        
        if (this.data.getContextType() != null) {
            output.writeString(5,this.data.getContextType());
        }
        
        if (this.data.getContext() != null) {
            output.writeString(6,this.data.getContext());
        }
        
        if (this.data.getEvent() != null) {
            output.writeString(7,this.data.getEvent());
        }
        
        // Unknown fields go after all known fields and are also included in the cached size.
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        // Any change to the entity after the first call is not reflected in the value returned
        // here.
        if (this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }
        
        int size = 0;
        
        if (this.data.getFromSid() != 0 || this.data.hasValue(1)) {
            long fieldSize = 0;
            // computeInt32Size counts the tag and the value varint. For example, fromSid 5 costs 1
            // + 1 = 2 bytes, while a negative value is sign-extended to 10 value bytes, 11 in all.
            fieldSize += CodedOutputStream.computeInt32Size(1,this.data.getFromSid());
            size += fieldSize;
        }
        
        if (this.data.getFromUserId() != 0 || this.data.hasValue(2)) {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeInt32Size(2,this.data.getFromUserId());
            size += fieldSize;
        }
        
        if (this.data.getFromUri() != null) {
            long fieldSize = 0;
            // A string costs one tag byte, a length varint and its UTF-8 bytes, so "abc" takes 1 +
            // 1 + 3 = 5 bytes.
            fieldSize += CodedOutputStream.computeStringSize(3,this.data.getFromUri());
            size += fieldSize;
        }
        
        if (this.data.getFromClientType() != null) {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(4,this.data.getFromClientType());
            size += fieldSize;
        }
        
        if (this.data.getContextType() != null) {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(5,this.data.getContextType());
            size += fieldSize;
        }
        
        if (this.data.getContext() != null) {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(6,this.data.getContext());
            size += fieldSize;
        }
        
        if (this.data.getEvent() != null) {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(7,this.data.getEvent());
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
