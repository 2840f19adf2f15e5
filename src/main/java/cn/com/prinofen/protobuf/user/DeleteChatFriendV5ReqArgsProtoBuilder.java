/*
 * Encodes and decodes a DeleteChatFriendV5ReqArgs whose only known field is the repeated integer
 * list numbered 1. parseFrom reads tags until readTag returns 0, adds one id for each tag 8 and
 * stores any other tag in the entity's unknown fields. writeTo calls getSerializedSize, then
 * writes each non-null id followed by the unknown fields. The size is cached after it is first
 * worked out.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeleteChatFriendV5ReqArgsProtoBuilder extends ProtoBuilder<DeleteChatFriendV5ReqArgs>{

	/**
	 * -1 marks the size as not yet worked out. After the first getSerializedSize call, this holds
	 * the total.
	 */
	private int memoizedSerializedSize = -1;
	
	public DeleteChatFriendV5ReqArgsProtoBuilder(DeleteChatFriendV5ReqArgs deleteChatFriendV5ReqArgs) {
		super(deleteChatFriendV5ReqArgs);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while(true)
        {
            int i = input.readTag();
            if(i == 0) return;
            switch(i)
                {
                // Tag 8 is field 1 with varint wire type. Each one adds a single id, so ids 3 and
                // 9 arrive as two separate tags.
                case 8:
                			data.putSerializationFieldTag(1);
                			List<Integer> chatFriendUserIdList = data.getChatFriendUserIds();
                			// The list is created only when the first id arrives, so a message
                			// with no ids leaves it null.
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
                	data.getUnknownFields().parseUnknownField(i, input);
                    break;
                }
        }
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // obtain each field's size
        getSerializedSize();
        
        
        if(data.getChatFriendUserIds() != null){
        	for(Integer chatFriendUserId : data.getChatFriendUserIds()){
        		// Null entries are skipped here and in getSerializedSize alike, which keeps the
        		// two in agreement.
        		if(chatFriendUserId != null){
        			output.writeInt32(1, chatFriendUserId);
        		}
        	}
        }
        data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
        // Every call after the first returns the cached count, even if the id list has changed
        // since.
        if (size != -1) {
            return size;
        }

        size = 0;
        
        if(data.getChatFriendUserIds() != null){
        	for(Integer chatFriendUserId : data.getChatFriendUserIds()){
        		if(chatFriendUserId != null){
        			// Each id costs one tag byte plus its varint. Id 300 takes 1 + 2 = 3 bytes,
        			// while a negative id takes 1 + 10 = 11.
        			size += CodedOutputStream.computeInt32Size(1, chatFriendUserId);
        		}
        	}
        }
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
	}

}
