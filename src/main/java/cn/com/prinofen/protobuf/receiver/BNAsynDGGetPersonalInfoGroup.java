/*
 * Holds one group's personal-info entry, with fields numbered by @ProtoMember: a status code as
 * field 1, a URI as field 2 and a message-receive policy as field 3. toString prints all three in
 * that order.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNAsynDGGetPersonalInfoGroup extends ProtoEntity {
    /**
     * The ints start at 0 and the URI at null until a setter assigns them.
     */
    @ProtoMember(1)
    private int groupStatusCode;
    @ProtoMember(2)    
    private String groupUri;
    @ProtoMember(3)    
    private int groupMsgRecvPolicy;

    
    
    @Override
    public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("BNAsynDGGetPersonalInfoGroup [");
	    sb.append("groupStatusCode="); 
	    sb.append(groupStatusCode);
	    sb.append(", groupUri="); 
	    sb.append(groupUri);
	    sb.append(", groupMsgRecvPolicy="); 
	    sb.append(groupMsgRecvPolicy);
	    sb.append("]");
	    return sb.toString();
    }

    public int getGroupStatusCode() {
        return groupStatusCode;
    }

    public void setGroupStatusCode(int groupStatusCode) {
        this.groupStatusCode = groupStatusCode;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public int getGroupMsgRecvPolicy() {
        return groupMsgRecvPolicy;
    }

    public void setGroupMsgRecvPolicy(int groupMsgRecvPolicy) {
        this.groupMsgRecvPolicy = groupMsgRecvPolicy;
    }

}
