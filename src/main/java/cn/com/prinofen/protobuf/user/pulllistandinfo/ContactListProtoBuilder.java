/*
 * Converts a ContactList to and from protobuf wire format. parseFrom reads tags until 0, storing
 * the version and count directly and, for each occurrence of fields 2 to 5, decoding one nested
 * ContactGroup or ContactSummaryInfo with its own builder and appending it to the matching list.
 * writeTo and getSerializedSize walk the fields in the same order, emit one nested message per
 * non-null list element, and end with the unknown fields kept from parsing. The size is computed
 * once and cached in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.util.ArrayList;
import java.util.List;

public class ContactListProtoBuilder extends ProtoBuilder<ContactList>
{
    /**
     * -1 marks the size as not yet computed; after the first call to getSerializedSize the value
     * is kept for the life of this builder.
     */
    private int memoizedSerializedSize = -1;

    public ContactListProtoBuilder(cn.com.prinofen.protobuf.user.pulllistandinfo.ContactList entity)
    {
        super(entity);
    }

    public void parseFrom(CodedInputStream input) throws java.io.IOException
    {
        while (true)
        {
            // Tags are field number times eight plus wire type: 10, 18, 26, 34 and 42 are fields 1
            // to 5 with wire type 2 (length-delimited), and 48 is field 6 with wire type 0
            // (varint); 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;
            case 10:
                data.putSerializationFieldTag(1);
                data.setVersion(input.readString());
                break;
            case 18:
                data.putSerializationFieldTag(2);

                // A repeated field arrives as one tagged message per element, so each tag 18 reads
                // a single group and appends it; the list is created on first use and reused
                // after, and a list already set on the entity is appended to, not replaced.
                List<ContactGroup> contactGroupList = data.getContactGroup();
                if (contactGroupList == null)
                {
                    contactGroupList = new ArrayList<ContactGroup>();
                    data.setContactGroup(contactGroupList);
                }
                ContactGroup contactGroupListEntity = new ContactGroup();
                ContactGroupProtoBuilder contactGroupProtoBuilder = new ContactGroupProtoBuilder(contactGroupListEntity);
                // readMessage is handed a builder wrapping a fresh entity, so the nested parseFrom
                // fills that entity from the length-delimited bytes before it is added.
                input.readMessage(contactGroupProtoBuilder);
                contactGroupList.add(contactGroupListEntity);
                break;
            case 26:
                data.putSerializationFieldTag(3);

                // Buddies, chat friends and the black list follow the same per-element pattern
                // with ContactSummaryInfo, each into its own list.
                List<ContactSummaryInfo> buddiesList = data.getBuddies();
                if (buddiesList == null)
                {
                    buddiesList = new ArrayList<ContactSummaryInfo>();
                    data.setBuddies(buddiesList);
                }
                ContactSummaryInfo buddiesListEntity = new ContactSummaryInfo();
                ContactSummaryInfoProtoBuilder contactSummaryInfoProtoBuilder = new ContactSummaryInfoProtoBuilder(buddiesListEntity);
                input.readMessage(contactSummaryInfoProtoBuilder);
                buddiesList.add(buddiesListEntity);
                break;
            case 34:
                data.putSerializationFieldTag(4);

                List<ContactSummaryInfo> chatfriendsList = data.getChatfriends();
                if (chatfriendsList == null)
                {
                    chatfriendsList = new ArrayList<ContactSummaryInfo>();
                    data.setChatfriends(chatfriendsList);
                }
                ContactSummaryInfo chatfriendsListEntity = new ContactSummaryInfo();
                // A separate builder and entity per element keeps each nested message's fields and
                // size cache apart.
                ContactSummaryInfoProtoBuilder contactSummaryInfoProtoBuilder1 = new ContactSummaryInfoProtoBuilder(chatfriendsListEntity);
                input.readMessage(contactSummaryInfoProtoBuilder1);
                chatfriendsList.add(chatfriendsListEntity);
                break;
            case 42:
                data.putSerializationFieldTag(5);

                List<ContactSummaryInfo> blackListList = data.getBlackList();
                if (blackListList == null)
                {
                    blackListList = new ArrayList<ContactSummaryInfo>();
                    data.setBlackList(blackListList);
                }
                ContactSummaryInfo blackListListEntity = new ContactSummaryInfo();
                ContactSummaryInfoProtoBuilder contactSummaryInfoProtoBuilder2 = new ContactSummaryInfoProtoBuilder(blackListListEntity);
                input.readMessage(contactSummaryInfoProtoBuilder2);
                blackListList.add(blackListListEntity);
                break;
            case 48:
                data.putSerializationFieldTag(6);
                // Field 6 is a varint read as int32.
                data.setRestCount(input.readInt32());
                break;
            default:
                // Unrecognised tags are kept so writeTo can emit them again after the known
                // fields.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not needed here.
        getSerializedSize();
        if (data.getVersion() != null)
        {
            output.writeString(1, data.getVersion());
        }
        // A null list is skipped, and an empty list writes nothing either, so after a round trip
        // an empty list comes back as null because parseFrom only creates a list when an element
        // arrives.
        if (data.getContactGroup() != null)
        {
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup> contactGroupList = data.getContactGroup();
            for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup item : contactGroupList)
            {
                // Null elements are skipped, so the written element count can be smaller than the
                // list size; getSerializedSize skips the same elements, which keeps the two in
                // step.
                if (item != null)
                {
                    cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroupProtoBuilder protoBuilder = new ContactGroupProtoBuilder(item);
                    // Each element is written as its own field-2 message with a length prefix,
                    // through a new nested builder.
                    output.writeMessage(2, protoBuilder);
                }
            }
        }
        if (data.getBuddies() != null)
        {
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo> buddiesList = data.getBuddies();
            for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo item : buddiesList)
            {
                if (item != null)
                {
                    cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder protoBuilder = new ContactSummaryInfoProtoBuilder(item);
                    output.writeMessage(3, protoBuilder);
                }
            }
        }
        if (data.getChatfriends() != null)
        {
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo> chatfriendsList = data.getChatfriends();
            for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo item : chatfriendsList)
            {
                if (item != null)
                {
                    cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder protoBuilder = new ContactSummaryInfoProtoBuilder(item);
                    output.writeMessage(4, protoBuilder);
                }
            }
        }
        if (data.getBlackList() != null)
        {
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo> blackListList = data.getBlackList();
            for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo item : blackListList)
            {
                if (item != null)
                {
                    cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder protoBuilder = new ContactSummaryInfoProtoBuilder(item);
                    output.writeMessage(5, protoBuilder);
                }
            }
        }
        // A count of 0 is written only when hasValue(6) is true; any nonzero count is always
        // written.
        if (data.getRestCount() != 0 || data.hasValue(6))
        {
            output.writeInt32(6, data.getRestCount());
        }

        // Unknown fields go last, after all known fields.
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        // Summed in a long and cast to int when cached and returned.
        long size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (data.getVersion() != null)
            {
                size += CodedOutputStream.computeStringSize(1, data.getVersion());
            }
            if (data.getContactGroup() != null)
            {
                java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup> contactGroupList = data.getContactGroup();
                for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup item : contactGroupList)
                {
                    if (item != null)
                    {
                        cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroupProtoBuilder protoBuilder = new ContactGroupProtoBuilder(item);
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // body; each nested builder here is new, so its own cache starts at -1 and
                        // its size is computed afresh.
                        size += CodedOutputStream.computeMessageSize(2, protoBuilder);
                    }
                }
            }
            if (data.getBuddies() != null)
            {
                java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo> buddiesList = data.getBuddies();
                for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo item : buddiesList)
                {
                    if (item != null)
                    {
                        cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder protoBuilder = new ContactSummaryInfoProtoBuilder(item);
                        size += CodedOutputStream.computeMessageSize(3, protoBuilder);
                    }
                }
            }
            if (data.getChatfriends() != null)
            {
                java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo> chatfriendsList = data.getChatfriends();
                for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo item : chatfriendsList)
                {
                    if (item != null)
                    {
                        cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder protoBuilder = new ContactSummaryInfoProtoBuilder(item);
                        size += CodedOutputStream.computeMessageSize(4, protoBuilder);
                    }
                }
            }
            if (data.getBlackList() != null)
            {
                java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo> blackListList = data.getBlackList();
                for (cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo item : blackListList)
                {
                    if (item != null)
                    {
                        cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfoProtoBuilder protoBuilder = new ContactSummaryInfoProtoBuilder(item);
                        size += CodedOutputStream.computeMessageSize(5, protoBuilder);
                    }
                }
            }
            if (data.getRestCount() != 0 || data.hasValue(6))
            {
                // For example a restCount of 5 adds 2 bytes: one for tag 48 and one for the varint
                // 5.
                size += CodedOutputStream.computeInt32Size(6, data.getRestCount());
            }
            // Added last, matching where writeTo emits the unknown fields.
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int) size;
        }
        return (int) size;
    }

    /**
     * No field is checked, so this always returns true.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
