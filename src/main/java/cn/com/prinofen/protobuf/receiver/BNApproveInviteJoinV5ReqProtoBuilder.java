/*
 * Reads and writes a BNApproveInviteJoinV5Req message with two string fields, numbered 1 and 2, in
 * protobuf wire format. parseFrom sets each field as its tag arrives and stores unrecognized tags
 * in the entity's unknown fields. writeTo emits the non-null strings in field order, followed by
 * those unknown fields. getSerializedSize sums the same parts once and caches the total.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNApproveInviteJoinV5ReqProtoBuilder extends ProtoBuilder<BNApproveInviteJoinV5Req>{
	
	public BNApproveInviteJoinV5ReqProtoBuilder(BNApproveInviteJoinV5Req data) {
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
			// 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2, both length-delimited; every occurrence of
			// either tag calls its setter again.
			case 10: {// userUri
				data.putSerializationFieldTag(1);
				data.setUserUri(input.readString());
				continue;
			}
			case 18: {// userNickname
			      data.putSerializationFieldTag(2);
			      data.setUserNickname(input.readString());
			      continue;
			}
			// Tags for other fields, or for fields 1 and 2 with another wire type, go to the
			// unknown fields so writeTo can write them back.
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
      	    // Computes and caches the size before writing; the result is discarded here.
      	    this.getSerializedSize();
      	    
          if (data.getUserUri() != null) {
              output.writeString(1, data.getUserUri());
          }
          if (data.getUserNickname() != null) {
              output.writeString(2, data.getUserNickname());
          }
          data.getUnknownFields().writeUnknownField(output);	    

    
	}
	
	/**
	 * -1 means not computed; the first getSerializedSize call fixes the value for this builder's
	 * lifetime.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() { 
	    if(memoizedSerializedSize == -1) {
               long serializedSize = 0;
               
               //userUri
               if(data.getUserUri() != null) {
        	      serializedSize += CodedOutputStream.computeStringSize(1, data.getUserUri());
        	  }
               //userNickname
               if (data.getUserNickname() != null) {
                   serializedSize += CodedOutputStream.computeStringSize(2, data.getUserNickname());
               }
	       
               // Unknown fields parsed earlier count toward the size, matching their output at the
               // end of writeTo.
               serializedSize +=  data.getUnknownFields().getSerializedSize();
               
               memoizedSerializedSize = (int) serializedSize;
   	    }
	    return memoizedSerializedSize;
	}
	
	public boolean isInitialized() {
	    return true;
	}
	
  
}
