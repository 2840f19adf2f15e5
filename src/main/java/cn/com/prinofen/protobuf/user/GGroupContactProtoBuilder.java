/*
 * Serializes a GGroupContact to and from protobuf wire format and hands its two nested messages to
 * their own builders. The constructor wraps any group list and registration already on the entity
 * in sub-builders. writeTo and getSerializedSize use those sub-builders and do not re-read the
 * entity, so the nested parts must be set before this builder is created. parseFrom instead builds
 * fresh nested objects from each length-delimited field and stores them on the entity, reads the
 * strings into fields 3 and 4, and sends other tags to the unknown-field store.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class GGroupContactProtoBuilder extends ProtoBuilder<GGroupContact>{

	/**
	 * Set only in the constructor. It stays null when the entity had no group list at that time,
	 * and writeTo then leaves out field 1.
	 */
	private PGGroupListV5ReqArgsProtoBuilder groupListBuilder = null;
	private PGGroupRegV5ReqArgsProtoBuilder groupRegBuilder;
	private int memoizedSerializedSize;
	
	public GGroupContactProtoBuilder(GGroupContact gGroupContact) {
		super(gGroupContact);
		
		if(data.getGroupList() != null){
			groupListBuilder = new PGGroupListV5ReqArgsProtoBuilder(data.getGroupList());
		}
		
		groupRegBuilder = null;
		if(data.getGroupReg() != null){
			groupRegBuilder = new PGGroupRegV5ReqArgsProtoBuilder(data.getGroupReg());
		}
		
		// -1 marks the size as not yet computed. getSerializedSize replaces it with the total on
		// its first call.
		memoizedSerializedSize = -1;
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
                // Tag 10 is field 1, length-delimited. readMessage passes the bounded bytes to a
                // new nested builder, which fills a new PGGroupListV5ReqArgs that then replaces
                // any earlier group list on the entity.
                case 10:
	                		data.putSerializationFieldTag(1);
		                	PGGroupListV5ReqArgs groupList = new PGGroupListV5ReqArgs();
		                	
		                	PGGroupListV5ReqArgsProtoBuilder builder = new PGGroupListV5ReqArgsProtoBuilder(groupList);
		                	input.readMessage(builder);

		                	data.setGroupList(groupList);
		                	
		                	break;
                // Java matches case labels wherever they appear, so placing default before the
                // remaining cases still lets tags 18, 26 and 34 reach their own branches.
                default:
                	data.getUnknownFields().parseUnknownField(i, input);
                    break;
                // Tag 18 is field 2, length-delimited. The registration is decoded into a fresh
                // object the same way as the group list.
                case 18:
                	data.putSerializationFieldTag(2);
                	PGGroupRegV5ReqArgs groupReg = new PGGroupRegV5ReqArgs();
                	
                	PGGroupRegV5ReqArgsProtoBuilder regBuilder = new PGGroupRegV5ReqArgsProtoBuilder(groupReg);
                	input.readMessage(regBuilder);

                	data.setGroupReg(groupReg);
                	
                	break;
                // Tags 26 and 34 are fields 3 and 4, each a length-delimited string, and each
                // stays null if absent from the input.
                case 26:
                    // groupattr
                	data.putSerializationFieldTag(3);
                	data.setGroupAttr(input.readString());
                	break;
                case 34:
                    // groupcaps
                	data.putSerializationFieldTag(4);
                	data.setGroupCaps(input.readString());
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
        //group-list
        if(groupListBuilder != null){
        	// Nested messages go out as fields 1 and 2, each with a length prefix written before
        	// the sub-builder's bytes.
        	output.writeMessage(1, groupListBuilder);      
        }
        
        //group-reg
        if(groupRegBuilder != null){
        	output.writeMessage(2, groupRegBuilder);
        }
        
        //group-attr
        if(data.getGroupAttr() != null){
	        output.writeString(3, data.getGroupAttr());           
        }
        
        //group-caps
        if(data.getGroupCaps() != null){
        	output.writeString(4, data.getGroupCaps());
        }
        
        data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
        if (size == -1) {

            size = 0;
            if(groupListBuilder != null){
            	// A nested message costs its tag byte, a varint length and its body. A 20-byte
            	// group list adds 1 + 1 + 20 = 22.
            	size += CodedOutputStream.computeMessageSize(1, groupListBuilder);
            }
            
            if(groupRegBuilder != null){
            	size += CodedOutputStream.computeMessageSize(2, groupRegBuilder);
            }
            
            if(data.getGroupAttr() != null){
                size += CodedOutputStream.computeStringSize(3, data.getGroupAttr());            	
            }
            
            if(data.getGroupCaps() != null){
                size += CodedOutputStream.computeStringSize(4, data.getGroupCaps());            	
            }
            
            size += data.getUnknownFields().getSerializedSize();
            // The size is cached once, so later edits to the strings or nested objects do not
            // change the value returned.
            memoizedSerializedSize = size;
        }

        return size;
		
	}

}
