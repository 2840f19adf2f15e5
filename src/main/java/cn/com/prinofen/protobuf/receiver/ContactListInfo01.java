/*
 * Holds one contact list message: a version string, three Buddy lists (buddies, chatfriends,
 * blackList), a ContactGroup list and two int paging values, each tied by @ProtoMember to protobuf
 * field numbers 1 to 7. ContactListInfo01ProtoBuilder reads and writes it through these getters
 * and setters.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ContactListInfo01 extends ProtoEntity{
/**
 * Lists stay null until set or until parsing meets their first element, and the builder writes
 * nothing for a null list.
 */
@ProtoMember(7)
private java.util.List<Buddy> blackList=null;

/**
 * Returns the stored list itself, not a copy, so parseFrom can set a new list and then keep
 * appending to it through the same reference.
 */
public java.util.List<Buddy> getChatfriends() {
	return chatfriends;
}

public void setChatfriends(java.util.List<Buddy> chatfriends) {
	this.chatfriends = chatfriends;
}

public java.util.List<Buddy> getBlackList() {
	return blackList;
}

public void setBlackList(java.util.List<Buddy> blackList) {
	this.blackList = blackList;
}

@ProtoMember(6)
private java.util.List<Buddy> chatfriends=null;

@ProtoMember(2)
private java.util.List<Buddy> buddies=null;

@ProtoMember(3)
private java.util.List<ContactGroup> contactGroup=null;

@ProtoMember(4)
private int pageIndex;

@ProtoMember(5)
private int pageCount;

public int getPageIndex() {
	return pageIndex;
}

public void setPageIndex(int pageIndex) {
	this.pageIndex = pageIndex;
}

public int getPageCount() {
	return pageCount;
}

public void setPageCount(int pageCount) {
	this.pageCount = pageCount;
}

public java.util.List<ContactGroup> getContactGroup() {
	return contactGroup;
}

public void setContactGroup(java.util.List<ContactGroup> contactGroup) {
	this.contactGroup = contactGroup;
}

@ProtoMember(1)
private String version;

public String getVersion() {
	return version;
}

public void setVersion(String version) {
	this.version = version;
}

public java.util.List<Buddy> getBuddies() {
	return buddies;
}

public void setBuddies(java.util.List<Buddy> buddies) {
	this.buddies = buddies;
}

@Override
public String toString() {
	return "ContactListInfo01 [version=" + version + ", buddies=" + buddies + ", contactGroup=" + contactGroup + ", pageIndex=" + pageIndex + ", pageCount=" + pageCount+", chatfriends="+chatfriends+", blackList="+blackList+"]";
}
}
