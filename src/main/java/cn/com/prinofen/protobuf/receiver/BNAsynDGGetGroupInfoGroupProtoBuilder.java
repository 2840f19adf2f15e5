/*
 * Reads and writes BNAsynDGGetGroupInfoGroup in protobuf wire format: int32 fields 1 and 5 as
 * varints and string fields 2 to 4 as length-delimited values. parseFrom records each field number
 * through putSerializationFieldTag before storing the value. writeTo emits fields in number order,
 * then the unknown fields saved during parsing. getSerializedSize applies the same conditions as
 * writeTo, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNAsynDGGetGroupInfoGroupProtoBuilder extends ProtoBuilder<BNAsynDGGetGroupInfoGroup>{
	
	public BNAsynDGGetGroupInfoGroupProtoBuilder(BNAsynDGGetGroupInfoGroup data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0: {
				return;
			}
			// 8 = (1 << 3) | 0, a varint; the int fields use wire type 0, while the strings use
			// type 2 (tags 18, 26, 34).
			case 8: {// groupStatusCode
				data.putSerializationFieldTag(1);
				data.setGroupStatusCode(input.readInt32());
				continue;
			}
			case 18: {// groupUri
			      data.putSerializationFieldTag(2);
			      data.setGroupUri(input.readString());
			      continue;
			}
			case 26: {// groupVersion
			      data.putSerializationFieldTag(3);
			      data.setGroupVersion(input.readString());
			      continue;
			}
			case 34: {// groupName
			      data.putSerializationFieldTag(4);
			      data.setGroupName(input.readString());
			      continue;
			}
			// 40 = (5 << 3) | 0, the member count as a varint.
			case 40: {// groupCurrentMemberCount
                              data.putSerializationFieldTag(5);
                              data.setGroupCurrentMemberCount(input.readInt32());
                              continue;
			}
			// Tags for other numbers, or for fields 1 to 5 with another wire type, end up among
			// the unknown fields and are written back by writeTo.
			default: {
			      data.getUnknownFields().parseUnknownField(tag, input);
			      continue;
			}
			}
		}		
    	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
	    if (!isInitialized()) {
                throw new RuntimeException("required field is null,so stop write.");
          }
      	    this.getSerializedSize();
      	    
          // A status code of 0 is omitted as the default unless hasValue(1) reports field 1
          // present, in which case 0 is written explicitly.
          if((data.getGroupStatusCode()!= 0) || data.hasValue(1)) {   
              output.writeInt32(1, data.getGroupStatusCode());
          }
          if (data.getGroupUri() != null) {
              output.writeString(2, data.getGroupUri());
          }
          if (data.getGroupVersion() != null) {
              output.writeString(3, data.getGroupVersion());
          }
          if (data.getGroupName() != null) {
              output.writeString(4, data.getGroupName());
          }
          // Same rule for the member count, using hasValue(5).
          if((data.getGroupCurrentMemberCount()!= 0) || data.hasValue(5)) {   
              output.writeInt32(5, data.getGroupCurrentMemberCount());
          }
          data.getUnknownFields().writeUnknownField(output);	    

    
	}
	
	/**
	 * -1 means not yet computed; once the size is cached, this builder no longer sees later
	 * changes to the entity.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() { 
	    if(memoizedSerializedSize == -1) {
               long serializedSize = 0;
               
               //groupStatusCode
       	    if((data.getGroupStatusCode()!= 0) || data.hasValue(1)) {  
       	      serializedSize += CodedOutputStream.computeInt32Size(1, data.getGroupStatusCode());
       	    }
               //groupUri
               if(data.getGroupUri() != null) {
        	      serializedSize += CodedOutputStream.computeStringSize(2, data.getGroupUri());
        	  }
               //groupVersion
               if(data.getGroupVersion() != null) {
        	      serializedSize += CodedOutputStream.computeStringSize(3, data.getGroupVersion());
        	  }
               //groupName
               if(data.getGroupName() != null) {
        	      serializedSize += CodedOutputStream.computeStringSize(4, data.getGroupName());
        	  }
               //groupCurrentMemberCount
               if((data.getGroupCurrentMemberCount()!= 0) || data.hasValue(5)) {  
                   serializedSize += CodedOutputStream.computeInt32Size(5, data.getGroupCurrentMemberCount());
               }
       	    
       	    
               // Unknown fields add their stored size, matching their write at the end of writeTo.
               serializedSize +=  data.getUnknownFields().getSerializedSize();
               
               memoizedSerializedSize = (int) serializedSize;
   	    }
	    return memoizedSerializedSize;
	}
	
	/**
	 * Always true, so writeTo never throws its RuntimeException.
	 */
	public boolean isInitialized() {
	    return true;
	}
	
  
}
