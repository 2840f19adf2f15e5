/*
 * Holds the request arguments for adding chat friends: a list of friend uri strings as protobuf
 * member 1. The list is null until set, and the getter and setter share the list reference.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class AddChatFriendV5ReqArgs extends ProtoEntity
{

    public AddChatFriendV5ReqArgs()
    {
        super();
    }

    @ProtoMember(1)
    private List<String> chatFriendUris;

    public List<String> getChatFriendUris() {
        return chatFriendUris;
    }

    public void setChatFriendUris(List<String> chatFriendUris) {
        this.chatFriendUris = chatFriendUris;
    }
}
