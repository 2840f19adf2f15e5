/*
 * Encodes and decodes a BNPGReceiveMessageV5ReqArgs in protobuf wire format, working on the entity
 * passed to the constructor. parseFrom loops over tags, storing each known field through the
 * entity's setters and handing other tags to its unknown-field set. writeTo emits fields 1 to 12
 * in ascending order and then those unknown fields, so a parse followed by a write keeps fields
 * this class does not recognise. getSerializedSize caches its total, and writeTo calls it first so
 * the cache is filled before any bytes go out.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings("rawtypes")
public class BNPGReceiveMessageV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGReceiveMessageV5ReqArgs> {

    /**
     * -1 means not yet computed. Once set, nothing in this class resets it, so changes made to the
     * entity after the first size call are not reflected in the cached size.
     */
    private int memoizedSerializedSize = -1;

    public BNPGReceiveMessageV5ReqArgsProtoBuilder(BNPGReceiveMessageV5ReqArgs data) {
        super(data);
    }

    public void parseFrom(CodedInputStream input)
            throws IOException {
        while (true) {
            // Tags are fieldNumber*8 + wireType: 10 = 1*8+2 is field 1 length-delimited, 32 =
            // 4*8+0 is field 4 varint, and 96 = 12*8+0 is field 12 varint.
            int tag = input.readTag();
            switch (tag) {
            case 0: // EOF
                return;
            case 10:
                // Records field 1 on the entity before setting it. A repeated tag overwrites the
                // earlier value, so the last one read wins.
                data.putSerializationFieldTag(1);
                data.setFromGroupUri(input.readString());
                continue;


            case 18:
                data.putSerializationFieldTag(2);
                data.setSenderUri(input.readString());
                continue;


            case 26:
                data.putSerializationFieldTag(3);
                data.setSendDatetime(input.readString()); 
                continue;

           case 32:
                data.putSerializationFieldTag(4);
                data.setOfflineMsg(input.readBool());
                continue;
                
           case 40:
               data.putSerializationFieldTag(5);
               data.setFromSmsDown(input.readBool());
               continue;
               
          case 48:
               data.putSerializationFieldTag(6);
               data.setFromSmsUp(input.readBool());
               continue;   
               
          case 56:
              data.putSerializationFieldTag(7);
              data.setSecurityAlertIndex(input.readInt32());
              continue; 
              
          case 66:
              data.putSerializationFieldTag(8);
              data.setContentType(input.readString());
              continue; 
              
          case 74:
              data.putSerializationFieldTag(9);
              data.setMessageContent(input.readString());
              continue; 
              
          case 82:
              data.putSerializationFieldTag(10);
              data.setSenderNickname(input.readString());
              continue; 
              
          case 90:
              data.putSerializationFieldTag(11);
              data.setMessageId(input.readString());
              continue; 
              
          case 96:
              data.putSerializationFieldTag(12);
              data.setSenderUserId(input.readInt32());
              continue; 
              
            default:
                // Unrecognised tags, including known field numbers that arrive with an unexpected
                // wire type, are parsed into the unknown-field set and written back at the end of
                // writeTo.
                data.getUnknownFields().parseUnknownField(tag, input);
                continue;
            }
        }
     
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // isInitialized always returns true here, so this exception is not raised by this class.
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // The return value is dropped; the call only fills memoizedSerializedSize.
        getSerializedSize();
        if(data.getFromGroupUri() != null){
              output.writeString(1, data.getFromGroupUri());
        }
        
        if(data.getSenderUri() != null){
            output.writeString(2, data.getSenderUri());
      }
      
        if(data.getSendDatetime() != null){
            output.writeString(3, data.getSendDatetime());
      }
        
        // Booleans are written even when false, so each of fields 4 to 6 always costs two bytes:
        // one tag byte and one value byte.
        output.writeBool(4, data.isOfflineMsg());
        
        output.writeBool(5, data.isFromSmsDown());
        
        output.writeBool(6, data.isFromSmsUp());
        
        // A non-zero value is always written; a zero is written only when hasValue(7) returns
        // true.
        if (data.getSecurityAlertIndex() != 0 || data.hasValue(7)) {
            output.writeInt32(7, data.getSecurityAlertIndex());
        }
        
        if (data.getContentType() != null) {
            output.writeString(8, data.getContentType());
        }
        
        if (data.getMessageContent() != null) {
            output.writeString(9, data.getMessageContent());
        }
        
        if (data.getSenderNickname() != null) {
            output.writeString(10, data.getSenderNickname());
        }
        
        if (data.getMessageId() != null) {
            output.writeString(11, data.getMessageId());
        }
        
        if (data.getSenderUserId() != 0 || data.hasValue(12)) {
            output.writeInt32(12, data.getSenderUserId());
        }
        
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSerializedSize;
        // Every condition below must match the one in writeTo, or the cached size will differ from
        // the bytes written. Example: fromGroupUri "abc" adds 5 bytes (tag, length, 3 chars), and
        // the three booleans add 6 bytes. An entity with only that string set, and both ints 0
        // without hasValue, therefore sums to 11 plus the unknown fields.
        if (cachedSize == -1) {
            int size = 0;
            if(data.getFromGroupUri() != null){
                  size += CodedOutputStream.computeStringSize(1, data.getFromGroupUri());
          }
            
            if(data.getSenderUri() != null){
                size += CodedOutputStream.computeStringSize(2, data.getSenderUri());
          }
            
            if(data.getSendDatetime() != null){
                size += CodedOutputStream.computeStringSize(3, data.getSendDatetime());
          }
            
            size += CodedOutputStream.computeBoolSize(4, data.isOfflineMsg());
            size += CodedOutputStream.computeBoolSize(5, data.isFromSmsDown());
            size += CodedOutputStream.computeBoolSize(6, data.isFromSmsUp());
            if (data.getSecurityAlertIndex() != 0 || data.hasValue(7)) {
                size += CodedOutputStream.computeInt32Size(7, data.getSecurityAlertIndex());
            }
            
            if (data.getContentType() != null){
                size += CodedOutputStream.computeStringSize(8, data.getContentType());
            }
                
            if (data.getMessageContent() != null){
                size += CodedOutputStream.computeStringSize(9, data.getMessageContent());  
            }
            
            if (data.getSenderNickname() != null){
                size += CodedOutputStream.computeStringSize(10, data.getSenderNickname());  
            }
            
            if (data.getMessageId() != null){
                size += CodedOutputStream.computeStringSize(11, data.getMessageId());  
            }
            
            if (data.getSenderUserId() != 0 || data.hasValue(12)) {
                size += CodedOutputStream.computeInt32Size(12, data.getSenderUserId());
            }
            
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            cachedSize = size;
        }
        return memoizedSerializedSize;
    }

    public boolean isInitialized() {
        return true;
    }


}
