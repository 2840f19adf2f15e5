/*
 * Converts a DeleteChatFriendV5RspArgs to and from protobuf wire format. parseFrom reads tags
 * until readTag returns 0: it sets the status code and version, adds one id per tag 24, and keeps
 * other tags as unknown fields. writeTo calls getSerializedSize first, then writes fields 1, 2 and
 * 3 in order and the unknown fields last. getSerializedSize applies the same presence rules and
 * caches the sum in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeleteChatFriendV5RspArgsProtoBuilder extends ProtoBuilder<DeleteChatFriendV5RspArgs>{

	/**
	 * -1 means not yet computed. The first getSerializedSize call stores the total here, and later
	 * changes to the entity leave it unchanged.
	 */
	private int memoizedSerializedSize = -1;
	
	public DeleteChatFriendV5RspArgsProtoBuilder(DeleteChatFriendV5RspArgs DeleteChatFriendV5RspArgs) {
		super(DeleteChatFriendV5RspArgs);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		 while (true) {
	            int i = input.readTag();
	            if(i == 0) return;
	            // Tags follow the field number shifted left by three plus the wire type: 8 is
	            // field 1 varint, 18 is field 2 length-delimited, and 24 is field 3 varint.
	            switch (i) {
                    case 8:
                    	// Flagging field 1 makes hasValue true, so a received status of 0 is
                    	// written back out rather than dropped as a default.
                    	data.putSerializationFieldTag(1);
                    	data.setStatusCode(input.readInt32());
                        break;
	                case 18:
	                	data.putSerializationFieldTag(2);
	                	data.setContactsVersion(input.readString());
	                	break;
	                // Each tag 24 holds a single id. Ids 4, 4 and 8 arrive as three tags and
	                // produce the list [4, 4, 8], with duplicates kept.
	                case 24:
	                	data.putSerializationFieldTag(3);
	                	List<Integer> chatFriendUserIdList = data.getChatFriendUserIds();
	                	// The list is made on the first id, so a response without field-3 tags
	                	// keeps a null list.
	                	if(chatFriendUserIdList == null){
	                		chatFriendUserIdList = new ArrayList<Integer>();
	                		data.setChatFriendUserIds(chatFriendUserIdList);
	                	}
	                	
	                	Integer chatFriendUserId = input.readInt32();
	                	if(chatFriendUserId != null){
	                		chatFriendUserIdList.add(chatFriendUserId);
	                	}
	                	break;
	                default:
	                	// Tags not listed above are kept in the entity's unknown-field store,
	                	// which is written back and counted in the size after the known fields.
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
        
        // A status code of 0 is omitted unless field 1 was flagged. A status of 200 takes one tag
        // byte plus two varint bytes, 3 in all.
        if(data.getStatusCode() != 0 || data.hasValue(1)){
	        output.writeInt32(1, data.getStatusCode());
        }
        
        if(data.getContactsVersion() != null){
	        output.writeString(2, data.getContactsVersion());
        }
        
        if(data.getChatFriendUserIds() != null){
        	for(Integer chatFriendUserId : data.getChatFriendUserIds()){
        		// Null ids are skipped in both writeTo and getSerializedSize, so the two stay
        		// consistent.
        		if(chatFriendUserId != null){
        			output.writeInt32(3, chatFriendUserId);
        		}
        	}
        }
        data.getUnknownFields().writeUnknownField(output);
	}
	 
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
        // The conditions below must match writeTo's. For example, status 200, version "v1" and ids
        // [5] give 3 + 4 + 2 = 9 bytes plus any unknown fields.
        if (size == -1) {
            size = 0;
            if(data.getStatusCode() != 0 || data.hasValue(1)){
            	size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            
            if(data.getContactsVersion() != null){
                size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
            }
            
            if(data.getChatFriendUserIds() != null){
            	for(Integer chatFriendUserId : data.getChatFriendUserIds()){
            		if(chatFriendUserId != null){
            			size += CodedOutputStream.computeInt32Size(3, chatFriendUserId);
            		}
            	}
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }

        return size;
	}

}
