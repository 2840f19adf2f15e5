/*
 * Reads and writes a DeleteBuddyListV5RspArgs in protobuf wire format. parseFrom reads tags until
 * readTag returns 0 and fills the wrapped entity field by field. It adds each repeated integer to
 * the list and hands any other tag to the entity's unknown-field store. writeTo first calls
 * getSerializedSize, then writes fields 1 to 3 in number order and the stored unknown fields last.
 * getSerializedSize sums the same fields under the same conditions and caches the total.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeleteBuddyListV5RspArgsProtoBuilder extends ProtoBuilder<DeleteBuddyListV5RspArgs>{

	/**
	 * -1 means the size has not been worked out yet. Any other value is the byte count cached by
	 * the first getSerializedSize call, and later changes to the entity do not refresh it.
	 */
	private int memoizedSerializedSize = -1;
	
	public DeleteBuddyListV5RspArgsProtoBuilder(DeleteBuddyListV5RspArgs DeleteBuddyListV5RspArgs) {
		super(DeleteBuddyListV5RspArgs);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		 while (true) {
	            int i = input.readTag();
	            if(i == 0) return;
	            // A tag is the field number shifted left by three plus the wire type: 8 is field 1
	            // as a varint, 18 is field 2 length-delimited, and 24 is field 3 as a varint.
	            switch (i) {
                    case 8:
                    	// The field is flagged before it is set, so writeTo still writes a status
                    	// code of 0 that came in on the wire.
                    	data.putSerializationFieldTag(1);
                    	data.setStatusCode(input.readInt32());
                        break;
	                case 18:
	                	data.putSerializationFieldTag(2);
	                	data.setContactsVersion(input.readString());
	                	break;
	                // Each tag 24 carries one element, so ids 5 and 7 arrive as two tags and end
	                // up as the list [5, 7] in arrival order.
	                case 24:
	                	data.putSerializationFieldTag(3);
	                	List<Integer> buddyListList = data.getBuddyLists();
	                	// The list is created on the first element. A message with no field-3 tags
	                	// keeps a null list and writes nothing for it.
	                	if(buddyListList == null){
	                		buddyListList = new ArrayList<Integer>();
	                		data.setBuddyLists(buddyListList);
	                	}
	                	
	                	Integer buddyList = input.readInt32();
	                	if(buddyList != null){
	                		buddyListList.add(buddyList);
	                	}
	                	break;
	                default:
	                	// Unrecognized tags are kept, not dropped, and writeTo and
	                	// getSerializedSize add them at the end.
	                	data.getUnknownFields().parseUnknownField(i, input);
	                    break;
	            }
		 }
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // obtain each field's size
        getSerializedSize();
        
        // Zero is left off the wire unless hasValue flags field 1. A status of 200 costs 3 bytes:
        // one for the tag and two for the varint.
        if(data.getStatusCode() != 0 || data.hasValue(1)){
	        output.writeInt32(1, data.getStatusCode());
        }
        
        if(data.getContactsVersion() != null){
	        output.writeString(2, data.getContactsVersion());
        }
        
        if(data.getBuddyLists() != null){
        	for(Integer buddyList : data.getBuddyLists()){
        		// Null elements are skipped here and in getSerializedSize alike, so the cached
        		// size and the written bytes agree.
        		if(buddyList != null){
        			output.writeInt32(3, buddyList);
        		}
        	}
        }
        data.getUnknownFields().writeUnknownField(output);
	}
	 
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
        // These conditions must mirror writeTo exactly. For example, status 200 and version "v1"
        // give 3 + (1 + 1 + 2) = 7 bytes before the list and unknown fields.
        if (size == -1) {
            size = 0;
            if(data.getStatusCode() != 0 || data.hasValue(1)){
            	size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            
            if(data.getContactsVersion() != null){
                size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
            }
            
            if(data.getBuddyLists() != null){
            	for(Integer buddyList : data.getBuddyLists()){
            		if(buddyList != null){
            			size += CodedOutputStream.computeInt32Size(3, buddyList);
            		}
            	}
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }

        return size;
	}

}
