/*
 * Converts a ContactListInfo01 to and from the protobuf wire format. parseFrom reads tags until
 * readTag yields 0, fills the entity field by field and records each field number with
 * putSerializationFieldTag. writeTo emits set fields in number order 1 to 7, then the unknown
 * fields kept during parsing. getSerializedSize applies the same null and zero checks as writeTo
 * and caches its sum in memoizedSerializedSize, so the two methods must be changed together.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ContactListInfo01ProtoBuilder extends ProtoBuilder<ContactListInfo01> {

/** 缓存 此协议序列化 后占用字节数 */
    private int memoizedSerializedSize = -1;

public ContactListInfo01ProtoBuilder(ContactListInfo01 data){
super(data);
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    // Each tag is (field number << 3) | wire type: 10, 18, 26, 50 and 58 are fields 1, 2, 3, 6 and
    // 7 as length-delimited values, while 32 and 40 are fields 4 and 5 as varints; for example 18
    // = 2 * 8 + 2.
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        case 10: {
        	data.putSerializationFieldTag(1);
            data.setVersion(input.readString());
            break;
        }case 18: {
        	data.putSerializationFieldTag(2);
        	// Every occurrence of tag 18 adds one Buddy; the list is created on the first one, and
        	// items are appended to any list the entity already held.
        	List<Buddy> oBuddy=	data.getBuddies();
        	if(oBuddy==null){
        		oBuddy=new ArrayList<Buddy>();
        		data.setBuddies(oBuddy);
        	}
        	 Buddy vValue = new Buddy();
             input.readMessage(new BuddyProtoBuilder(vValue));
             oBuddy.add(vValue);
            break;
        }             
        case 26: {
        	data.putSerializationFieldTag(3);
        	List<ContactGroup> oContactGroup=	data.getContactGroup();
        	if(oContactGroup==null){
        		oContactGroup=new ArrayList<ContactGroup>();
        		data.setContactGroup(oContactGroup);
        	}
        	ContactGroup vValue = new ContactGroup();
             input.readMessage(new ContactGroupProtoBuilder(vValue));
             oContactGroup.add(vValue);
            break;
        }
         
        case 32: {
     	   data.putSerializationFieldTag(4);
            data.setPageIndex(input.readInt32());
            break;
        }
        case 40: {
       	   data.putSerializationFieldTag(5);
            data.setPageCount(input.readInt32());
            break;
        }
        case 50: {
          	data.putSerializationFieldTag(6);
          	List<Buddy> oBuddy=	data.getChatfriends();
          	if(oBuddy==null){
          		oBuddy=new ArrayList<Buddy>();
          		data.setChatfriends(oBuddy);
          	}
          	 Buddy vValue = new Buddy();
               input.readMessage(new BuddyProtoBuilder(vValue));
               oBuddy.add(vValue);
              break;
          }
        case 58: {
          	data.putSerializationFieldTag(7);
          	List<Buddy> oBuddy=	data.getBlackList();
          	if(oBuddy==null){
          		oBuddy=new ArrayList<Buddy>();
          		data.setBlackList(oBuddy);
          	}
          	 Buddy vValue = new Buddy();
               input.readMessage(new BuddyProtoBuilder(vValue));
               oBuddy.add(vValue);
              break;
          }
        default: {
            // Tags with no case here, including a known field number sent with another wire type,
            // are kept in the unknown fields and written back after the known ones.
            data.getUnknownFields().parseUnknownField(tag, input);
            break;
        }
        }
    }
}

@Override
public void writeTo(CodedOutputStream output) throws IOException {
    // isInitialized always returns true, so this check never throws for this builder.
    if (!this.isInitialized()) {
        throw new RuntimeException("required field is null,so stop write.");
    }

    // 先算出本实例序列化后字节数(存储到缓存变量)
    this.getSerializedSize();

    if (data.getVersion() != null) {
        output.writeString(1, data.getVersion());
    }
    if (data.getBuddies() != null) {
    	// Null elements are skipped, here and in getSerializedSize alike, so an empty or all-null
    	// list writes nothing.
    	for (Buddy vValue : data.getBuddies()) {
            if (vValue != null) {
            	output.writeMessage(2, new BuddyProtoBuilder(vValue));
            }
        }
    }
    if (data.getContactGroup() != null) {
    	for (ContactGroup vValue : data.getContactGroup()) {
            if (vValue != null) {
            	output.writeMessage(3, new ContactGroupProtoBuilder(vValue));
            }
        }
    }
    // A pageIndex of 0 is written only when data.hasValue(4) is true; any nonzero value is always
    // written.
    if ((data.getPageIndex() != 0) || data.hasValue(4)) {
        output.writeInt32(4, data.getPageIndex());
    }
    if ((data.getPageCount() != 0) || data.hasValue(5)) {
        output.writeInt32(5, data.getPageCount());
    }
    if (data.getChatfriends() != null) {
    	for (Buddy vValue : data.getChatfriends()) {
            if (vValue != null) {
            	output.writeMessage(6, new BuddyProtoBuilder(vValue));
            }
        }
    }
    if (data.getBlackList() != null) {
    	for (Buddy vValue : data.getBlackList()) {
            if (vValue != null) {
            	output.writeMessage(7, new BuddyProtoBuilder(vValue));
            }
        }
    }
    data.getUnknownFields().writeUnknownField(output);
}

@Override
public int getSerializedSize() {
    // Returns the cached size when it is not -1; the first computed total is stored at the end and
    // kept for this builder even if the entity changes afterwards.
    int tempSize = memoizedSerializedSize;
    if (tempSize != -1) {
        return tempSize;
    }
    tempSize = 0;

    if (data.getVersion() != null) {
        tempSize += CodedOutputStream.computeStringSize(1, data.getVersion());
    }
    if (data.getBuddies() != null) {
        for (Buddy vValue : data.getBuddies()) {
            if (vValue != null) {
                tempSize += CodedOutputStream.computeMessageSize(2,
                        new BuddyProtoBuilder(vValue));
            }
        }
    }
    if (data.getContactGroup() != null) {
        for (ContactGroup vValue : data.getContactGroup()) {
            if (vValue != null) {
                tempSize += CodedOutputStream.computeMessageSize(3,
                        new ContactGroupProtoBuilder(vValue));
            }
        }
    }
    // Must mirror the condition in writeTo so the counted size matches the bytes actually written.
    if ((data.getPageIndex() != 0) || data.hasValue(4)) {
        tempSize += CodedOutputStream.computeInt32Size(4, data.getPageIndex());
    }
    if ((data.getPageCount() != 0) || data.hasValue(5)) {
        tempSize += CodedOutputStream.computeInt32Size(5, data.getPageCount());
    }
    if (data.getChatfriends() != null) {
        for (Buddy vValue : data.getChatfriends()) {
            if (vValue != null) {
                tempSize += CodedOutputStream.computeMessageSize(6,
                        new BuddyProtoBuilder(vValue));
            }
        }
    }
    if (data.getBlackList() != null) {
        for (Buddy vValue : data.getBlackList()) {
            if (vValue != null) {
                tempSize += CodedOutputStream.computeMessageSize(7,
                        new BuddyProtoBuilder(vValue));
            }
        }
    }
    // Unknown fields count too, matching the writeUnknownField call that ends writeTo.
    tempSize += data.getUnknownFields().getSerializedSize();

    memoizedSerializedSize = tempSize;

    return tempSize;
}

public boolean isInitialized() {
    return true;
}
}
