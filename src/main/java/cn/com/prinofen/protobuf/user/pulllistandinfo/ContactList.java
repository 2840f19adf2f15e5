/*
 * Holds a contact list: a version string, a list of groups, three lists of contact summaries and a
 * remaining count, each mapped to its protobuf field number by @ProtoMember and read and written
 * by ContactListProtoBuilder.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/** 联系人列表 */
public class ContactList extends ProtoEntity {

    /** 1. 版本号 */
    @ProtoMember(1)
    private String version;

    /** 2. 联系人分组 */
    @ProtoMember(2)
    private List<ContactGroup> contactGroup;

    /** 3. 好友 */
    @ProtoMember(3)
    private List<ContactSummaryInfo> buddies;

    /** 4. 聊天朋友 */
    @ProtoMember(4)
    private List<ContactSummaryInfo> chatfriends;

    /** 5. 黑名单好友 */
    @ProtoMember(5)
    private List<ContactSummaryInfo> blackList;

    /** 6. 未同步数 */
    @ProtoMember(6)
    private int restCount;

    /** 读取属性:未同步数 */
    public int getRestCount() {
        // Stays 0 when field 6 is absent; the builder writes a 0 only when hasValue(6) is true.
        return restCount;
    }

    /** 设置属性:未同步数 */
    public void setRestCount(int value) {
        restCount = value;
    }

    /** 读取属性:版本号 */
    public String getVersion() {
        return version;
    }

    /** 设置属性:版本号 */
    public void setVersion(String value) {
        version = value;
    }

    /** 读取属性:联系人分组 */
    public List<ContactGroup> getContactGroup() {
        // Returns the stored list itself, not a copy; ContactListProtoBuilder.parseFrom appends
        // each parsed group to this same list.
        return contactGroup;
    }

    /** 设置属性:联系人分组 */
    public void setContactGroup(List<ContactGroup> value) {
        // Stores the reference as given; a null list makes the builder skip field 2 entirely.
        contactGroup = value;
    }

    /** 读取属性:好友 */
    public List<ContactSummaryInfo> getBuddies() {
        // Also returned as the live list that parseFrom appends field 3 elements to.
        return buddies;
    }

    /** 设置属性:好友 */
    public void setBuddies(List<ContactSummaryInfo> value) {
        buddies = value;
    }

    /** 读取属性:聊天朋友 */
    public List<ContactSummaryInfo> getChatfriends() {
        return chatfriends;
    }

    /** 设置属性:聊天朋友 */
    public void setChatfriends(List<ContactSummaryInfo> value) {
        chatfriends = value;
    }

    /** 读取属性:黑名单好友 */
    public List<ContactSummaryInfo> getBlackList() {
        return blackList;
    }

    /** 设置属性:黑名单好友 */
    public void setBlackList(List<ContactSummaryInfo> value) {
        // Null elements in the list are skipped when the builder writes or sizes field 5.
        blackList = value;
    }

}
