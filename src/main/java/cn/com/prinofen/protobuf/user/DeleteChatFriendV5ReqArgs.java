/*
 * Carries a delete-chat-friend request with one repeated protobuf member, a list of integer user
 * ids numbered 1. When the list is null, its builder writes no ids.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DeleteChatFriendV5ReqArgs extends ProtoEntity{
	@ProtoMember(1)
	private List<Integer> chatFriendUserIds;

	public List<Integer> getChatFriendUserIds() {
		return chatFriendUserIds;
	}

	public void setChatFriendUserIds(List<Integer> chatFriendUserIds) {
		this.chatFriendUserIds = chatFriendUserIds;
	}
}
