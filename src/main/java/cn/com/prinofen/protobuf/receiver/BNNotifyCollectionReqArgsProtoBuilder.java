/*
 * Serializes and parses BNNotifyCollectionReqArgs, whose fields 1, 2 and 5 are nested messages,
 * field 3 a repeated message and field 4 a string. The constructor wraps each nested message
 * present on the entity in its own builder. writeTo and getSerializedSize use those captured
 * builders, but read the repeated list and the type string from the entity each time. parseFrom
 * reads tags until tag 0, building each nested message through a fresh builder and appending
 * repeated entries. The size is computed once and cached, so the entity and its nested messages
 * must not change after that.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNNotifyCollectionReqArgsProtoBuilder extends ProtoBuilder<BNNotifyCollectionReqArgs> {
	
	/**
	 * Null when the entity had no Personal at construction; field 1 is then neither sized nor
	 * written.
	 */
	private PersonalProtoBuilder personalProtoBuilder1 = null;
    private ContactListInfo01ProtoBuilder contactListInfo01ProtoBuilder2 ;
    private UserInfoScoreProtoBuilder userInfoScoreProtoBuilder5 ;
    /**
     * -1 until getSerializedSize first runs, and never reset afterwards.
     */
    private int memoizedSerializedSize;

    
    public BNNotifyCollectionReqArgsProtoBuilder(BNNotifyCollectionReqArgs data) {
        super(data);
        // Builders are made only for values present now. A nested message set on the entity later,
        // including by parseFrom, is not written by this instance.
        if (data.getPersonal() != null) {
            personalProtoBuilder1 = new PersonalProtoBuilder(data.getPersonal());
        }
        contactListInfo01ProtoBuilder2 =null;
        if (data.getContactList() != null) {
            contactListInfo01ProtoBuilder2 = new ContactListInfo01ProtoBuilder(data.getContactList());
        }
        userInfoScoreProtoBuilder5 = null;
        if (data.getScore() != null) {
        	userInfoScoreProtoBuilder5 = new UserInfoScoreProtoBuilder(data.getScore());
        }
        memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    {
                        data.putSerializationFieldTag(1);
                        // A new Personal is filled from the length-delimited bytes by its own
                        // builder, then passed to setPersonal.
                        Personal message = new Personal();
                        input.readMessage(new PersonalProtoBuilder(message));
                        data.setPersonal(message);
                        break;
                    }
                case 18:
                    {
                        data.putSerializationFieldTag(2);
                        ContactListInfo01 message = new ContactListInfo01();
                        input.readMessage(new ContactListInfo01ProtoBuilder(message));
                        data.setContactList(message);
                        break;
                    }
                case 26:
                    {
                        data.putSerializationFieldTag(3);
                        // Each tag-26 occurrence is one list element. The list is created on the
                        // first occurrence and later ones append, so two entries give a
                        // two-element list in wire order.
                        List< UserInfoQuotaFrequency> repeatedDto = data.getQuotaFrequency();
                        if(repeatedDto==null)
                        {
                        	repeatedDto = new ArrayList< UserInfoQuotaFrequency>();
                        	data.setQuotaFrequency(repeatedDto);
                        }
                        UserInfoQuotaFrequency field = new UserInfoQuotaFrequency();
                        input.readMessage(new UserInfoQuotaFrequencyProtoBuilder(field));
                        repeatedDto.add(field);
                        break;
                    }
                case 34:
                    {
                        data.putSerializationFieldTag(4);
                        data.setType(input.readString());
                        break;
                    }
                case 42:
                    {
                        data.putSerializationFieldTag(5);
                        UserInfoScore message = new UserInfoScore();
                        input.readMessage(new UserInfoScoreProtoBuilder(message));
                        data.setScore(message);
                        break;
                    }
                // Tags not listed, including known numbers with an unexpected wire type, are kept
                // in the unknown-field set.
                default:
                    {                     
                        data.getUnknownFields().parseUnknownField(tag, input);
                        break;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The return value is ignored; the call only fills memoizedSerializedSize.
        getSerializedSize();
        if (personalProtoBuilder1 != null) {
            output.writeMessage(1, personalProtoBuilder1);
        }
        if (contactListInfo01ProtoBuilder2 != null) {
            output.writeMessage(2, contactListInfo01ProtoBuilder2);
        }
        if (data.getQuotaFrequency() != null) {
        	// Null elements are skipped here and in getSerializedSize, so the size and the written
        	// bytes agree.
        	for(UserInfoQuotaFrequency inst : data.getQuotaFrequency())
        	{
        		if(inst!=null)
        		{
        			// Each element is wrapped in a new builder at write time, because no builder
        			// is stored for list entries.
        			output.writeMessage(3, new UserInfoQuotaFrequencyProtoBuilder(inst));
        		}
        	}
        }
        if (data.getType() != null) {
            output.writeString(4, data.getType());
        }
        if (userInfoScoreProtoBuilder5 != null) {
        	output.writeMessage(5, userInfoScoreProtoBuilder5);
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int tempSize = memoizedSerializedSize;
        if (tempSize == -1) {
            tempSize = 0;
            if (personalProtoBuilder1 != null) {
                tempSize += CodedOutputStream.computeMessageSize(1, personalProtoBuilder1);
            }
            if (contactListInfo01ProtoBuilder2 != null) {
                tempSize += CodedOutputStream.computeMessageSize(2, contactListInfo01ProtoBuilder2);
            }
            if (data.getQuotaFrequency() != null) {
            	for(UserInfoQuotaFrequency inst : data.getQuotaFrequency())
            	{
            		if(inst!=null)
            		{
            			// Builds one throwaway builder per non-null element, only to measure it.
            			tempSize+=CodedOutputStream.computeMessageSize(3, new UserInfoQuotaFrequencyProtoBuilder(inst));
            		}
            	}
            }
            
            if (data.getType() != null) {
                tempSize += CodedOutputStream.computeStringSize(4, data.getType());
            }
            if (userInfoScoreProtoBuilder5 != null) {
            	tempSize += CodedOutputStream.computeMessageSize(5, userInfoScoreProtoBuilder5);
            }
            // Held as a long, then narrowed back to int by the compound addition.
            long unknownFieldsSerializedSize = data.getUnknownFields().getSerializedSize();
            tempSize += unknownFieldsSerializedSize;
            memoizedSerializedSize = tempSize;
        }
        return tempSize;
    }

    /**
     * No field is required: this returns true, so writeTo never throws at its check.
     */
    public boolean isInitialized() {
        return true;
    }
}
