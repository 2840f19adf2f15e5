/*
 * Encodes and decodes BNAsynDGGetGroupInfoReqArgs, whose only known field is the repeated group
 * list, field 1. Each element travels as a length-delimited nested message handled by a new
 * BNAsynDGGetGroupInfoGroupProtoBuilder. parseFrom appends decoded elements to the entity's list.
 * writeTo writes non-null elements in list order, then unknown fields, and getSerializedSize
 * computes and caches the matching byte count.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNAsynDGGetGroupInfoReqArgsProtoBuilder extends ProtoBuilder<BNAsynDGGetGroupInfoReqArgs>{
	
	public BNAsynDGGetGroupInfoReqArgsProtoBuilder(BNAsynDGGetGroupInfoReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		List<BNAsynDGGetGroupInfoGroup> _groupList;
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0: {
				return;
			}
			// 10 = (1 << 3) | 2; every occurrence is one element, so a list of three groups
			// arrives as three field-1 records.
			case 10: {// groupList
			      data.putSerializationFieldTag(1);
				_groupList = data.getGroupList();
				// The list is created on the first element only; elements are appended to any list
				// already present.
				if (_groupList == null) {
				    _groupList = new ArrayList<BNAsynDGGetGroupInfoGroup>();
					data.setGroupList(_groupList);
				}
				BNAsynDGGetGroupInfoGroup groupList_value = new BNAsynDGGetGroupInfoGroup();
			      input.readMessage(new BNAsynDGGetGroupInfoGroupProtoBuilder(groupList_value));
				_groupList.add(groupList_value);
			      continue; 
			}
			// Any other tag is kept in the unknown fields, which writeTo outputs after the list.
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
      	    
	    if (data.getGroupList() != null) {
		for (BNAsynDGGetGroupInfoGroup groupList_value : data.getGroupList()) {
		    // Null elements are dropped here and in the size sum alike, so a list [g, null]
		    // encodes one message.
		    if(groupList_value != null) {
			output.writeMessage(1, new BNAsynDGGetGroupInfoGroupProtoBuilder(groupList_value));
		    }
		}
          } 
          data.getUnknownFields().writeUnknownField(output);	    

    
	}
	
	/**
	 * -1 marks the cached size as unset; it is computed once per builder.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() { 
	    if(memoizedSerializedSize == -1) {
               long serializedSize = 0;
               
        	   //_groupList
        	   if(data.getGroupList() != null) { 
            	   for(BNAsynDGGetGroupInfoGroup groupList_value : data.getGroupList()){
            	       if (groupList_value != null) {
               		   // Each element adds 1 tag byte, a length varint and the element's own size.
               		   serializedSize += CodedOutputStream.computeMessageSize(1, new BNAsynDGGetGroupInfoGroupProtoBuilder(groupList_value));
            	       }
                   }
        	   }
        	   
               serializedSize +=  data.getUnknownFields().getSerializedSize();
               
               memoizedSerializedSize = (int) serializedSize;
   	    }
	    return memoizedSerializedSize;
	}
	
	/**
	 * Returns true unconditionally, so writeTo's check always passes.
	 */
	public boolean isInitialized() {
	    return true;
	}
	
  
}
