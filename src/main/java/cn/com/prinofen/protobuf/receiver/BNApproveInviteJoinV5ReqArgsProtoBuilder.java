/*
 * Encodes and decodes a BNApproveInviteJoinV5ReqArgs message in protobuf wire format: five string
 * fields numbered 1 to 5, plus a repeated nested message as field 6 whose elements go through
 * BNPGApproveInviteJoinV5UserProtoBuilder. parseFrom fills the wrapped entity tag by tag. writeTo
 * emits each non-null field in field-number order, followed by any unknown fields kept from
 * parsing. getSerializedSize computes the matching byte count once and caches it. Size and write
 * apply the same null checks, so the cached total matches the bytes written.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNApproveInviteJoinV5ReqArgsProtoBuilder extends ProtoBuilder<BNApproveInviteJoinV5ReqArgs>{
	
	public BNApproveInviteJoinV5ReqArgsProtoBuilder(BNApproveInviteJoinV5ReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
	        // Holds the list while field-6 elements are appended; it is reloaded from data on each
	        // such tag, so elements from separate occurrences all go into one list.
	        List<BNPGApproveInviteJoinV5User> _groupUserList;
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// Tag 0 returns and ends parsing; protobuf readers report it at end of input, and it
			// is the loop's only normal exit.
			case 0: {
				return;
			}
			// Tags are (field number << 3) | wire type, so 10 = (1 << 3) | 2 is a length-delimited
			// field 1; 18, 26, 34 and 42 follow the same rule for fields 2 to 5.
			case 10: {// groupUri
				data.putSerializationFieldTag(1);
				data.setGroupUri(input.readString());
				continue;
			}
			case 18: {// groupName
			      data.putSerializationFieldTag(2);
			      data.setGroupName(input.readString());
			      continue;
			}
			case 26: {// groupInviterUri
			      data.putSerializationFieldTag(3);
			      data.setGroupInviterUri(input.readString());
			      continue;
			}
			case 34: {// groupInviterNickname
			      data.putSerializationFieldTag(4);
			      data.setGroupInviterNickname(input.readString());
			      continue;
			}
			case 42: {// groupInviterRemark
			      data.putSerializationFieldTag(5);
			      data.setGroupInviterRemark(input.readString());
			      continue;
			}
			// 50 = (6 << 3) | 2. Each occurrence carries one element, so repeated entries arrive
			// as several field-6 records and are appended in the order read.
			case 50: {// groupUserList
			      data.putSerializationFieldTag(6);
				_groupUserList = data.getGroupUserList();
				// The list is created only on the first element; if the entity already has a list,
				// its earlier contents stay and new elements are added after them.
				if (_groupUserList == null) {
				    _groupUserList = new ArrayList<BNPGApproveInviteJoinV5User>();
					data.setGroupUserList(_groupUserList);
				}
				BNPGApproveInviteJoinV5User groupUserList_value = new BNPGApproveInviteJoinV5User();
			      // readMessage hands the nested bytes to a fresh builder bound to the new
			      // element, which fills it before it is added to the list.
			      input.readMessage(new BNPGApproveInviteJoinV5UserProtoBuilder(groupUserList_value));
				_groupUserList.add(groupUserList_value);
			      continue; 
			}
			// Any other tag is stored in the entity's unknown fields so writeTo can emit it again;
			// this includes known field numbers that arrive with an unexpected wire type.
			default: {
			      data.getUnknownFields().parseUnknownField(tag, input);
			      continue;
			}
			}
		}		
    	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
	    // isInitialized here always returns true, so this throw does not fire.
	    if (!isInitialized()) {
                throw new RuntimeException("required field is null,so stop write.");
          }
      	    // Fills the memoized size before writing; the returned value is not used here.
      	    this.getSerializedSize();
      	    
          if (data.getGroupUri() != null) {
              output.writeString(1, data.getGroupUri());
          }
          if (data.getGroupName() != null) {
              output.writeString(2, data.getGroupName());
          }
          if (data.getGroupInviterUri() != null) {
              output.writeString(3, data.getGroupInviterUri());
          }
          if (data.getGroupInviterNickname() != null) {
              output.writeString(4, data.getGroupInviterNickname());
          }
          if (data.getGroupInviterRemark() != null) {
              output.writeString(5, data.getGroupInviterRemark());
          }
	    
          
	    if (data.getGroupUserList() != null) {
		for (BNPGApproveInviteJoinV5User groupUserList_value : data.getGroupUserList()) {
		    // Null elements are skipped here and in getSerializedSize alike, so the counted size
		    // matches what is written.
		    if(groupUserList_value != null) {
			output.writeMessage(6, new BNPGApproveInviteJoinV5UserProtoBuilder(groupUserList_value));
		    }
		}
          } 
          // Unknown fields collected by parseFrom are written last, after all known fields.
          data.getUnknownFields().writeUnknownField(output);	    

    
	}
	
	/**
	 * -1 marks the size as not yet computed. Once set, the value is reused, so data must not
	 * change between sizing and writing through the same builder.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() { 
	    if(memoizedSerializedSize == -1) {
               // The total is summed in a long and narrowed to int when it is cached.
               long serializedSize = 0;
               
               //groupUri
               if(data.getGroupUri() != null) {
        	      // For example, groupUri "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5.
        	      serializedSize += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        	  }
               //groupName
               if (data.getGroupName() != null) {
                   serializedSize += CodedOutputStream.computeStringSize(2, data.getGroupName());
               }
               //groupInviterUri
               if (data.getGroupInviterUri() != null) {
                   serializedSize += CodedOutputStream.computeStringSize(3, data.getGroupInviterUri());
               }
               //groupInviterNickname
               if (data.getGroupInviterNickname() != null) {
                   serializedSize += CodedOutputStream.computeStringSize(4, data.getGroupInviterNickname());
               }
               //groupInviterRemark
               if (data.getGroupInviterRemark() != null) {
                   serializedSize += CodedOutputStream.computeStringSize(5, data.getGroupInviterRemark());
               }
	       
        	   //_groupUserList
        	   if(data.getGroupUserList() != null) { 
            	   for(BNPGApproveInviteJoinV5User groupUserList_value : data.getGroupUserList()){
            	       if (groupUserList_value != null) {
               		   // Each element costs its tag, a length varint and its own encoded size,
               		   // taken from a new builder per element.
               		   serializedSize += CodedOutputStream.computeMessageSize(6, new BNPGApproveInviteJoinV5UserProtoBuilder(groupUserList_value));
            	       }
                   }
        	   }
        	   
               serializedSize +=  data.getUnknownFields().getSerializedSize();
               
               memoizedSerializedSize = (int) serializedSize;
   	    }
	    return memoizedSerializedSize;
	}
	
	/**
	 * Returns true unconditionally, so the check in writeTo always passes.
	 */
	public boolean isInitialized() {
	    return true;
	}
	
  
}
