/*
 * Holds one group entry of a group-info result: a status code, URI, version, name and current
 * member count, tagged with field numbers 1 to 5 through @ProtoMember.
 * BNAsynDGGetGroupInfoGroupProtoBuilder encodes and decodes these fields under the same numbers,
 * and toString prints them all in that order.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNAsynDGGetGroupInfoGroup extends ProtoEntity {
    /**
     * Int fields default to 0, and the builder skips a 0 on write unless hasValue reports that
     * field present.
     */
    @ProtoMember(1)
    private int groupStatusCode;
    /**
     * String fields stay null until set, and null ones are left out of the encoding.
     */
    @ProtoMember(2)    
    private String groupUri;
    @ProtoMember(3)    
    private String groupVersion;
    /**
     * Field 4 is the group name; the builder reads it under tag 34 = (4 << 3) | 2.
     */
    @ProtoMember(4)    
    private String groupName;
    /**
     * Field 5 is an int, read and written as a varint under tag 40.
     */
    @ProtoMember(5)    
    private int groupCurrentMemberCount;

    
    
    @Override
    public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("BNAsynDGGetGroupInfoGroup [");
	    sb.append("groupStatusCode="); 
	    sb.append(groupStatusCode);
	    sb.append(", groupUri="); 
	    sb.append(groupUri);
	    sb.append(", groupVersion="); 
	    sb.append(groupVersion);
	    sb.append(", groupName="); 
	    sb.append(groupName);
	    sb.append(", groupCurrentMemberCount="); 
	    sb.append(groupCurrentMemberCount);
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

    public String getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupCurrentMemberCount() {
        return groupCurrentMemberCount;
    }

    public void setGroupCurrentMemberCount(int groupCurrentMemberCount) {
        this.groupCurrentMemberCount = groupCurrentMemberCount;
    }

    
}
