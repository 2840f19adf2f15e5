/*
 * Holds the fields of MMRegMultiVideoRsp. Each @ProtoMember number is the field number
 * MMRegMultiVideoRspProtoBuilder uses for that field on the wire, and the two List fields carry
 * repeated nested messages.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class MMRegMultiVideoRsp extends ProtoEntity {

    @ProtoMember(1)
    private String                 statusCode;
    @ProtoMember(2)
    private String                 netInfoCred;
    /**
     * Stays null until set or until parseFrom reads the first field-3 entry; the builder then
     * appends each decoded MultiVideoNetInfo.
     */
    @ProtoMember(3)
    private List<MultiVideoNetInfo> netInfo;
    @ProtoMember(4)
    private String                 sinfoSassrc;
    @ProtoMember(5)
    private String                 sinfoLassrc;
    @ProtoMember(6)
    private String                 sinfoLvssrc;
    /**
     * Same pattern for field 7: null until set or first parsed, then one MultiVideoMember appended
     * per occurrence.
     */
    @ProtoMember(7)
    private List<MultiVideoMember> joinedMembers;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getNetInfoCred() {
        return netInfoCred;
    }

    public void setNetInfoCred(String netInfoCred) {
        this.netInfoCred = netInfoCred;
    }

    /**
     * Returns the stored list itself, so the builder's appends and any caller's changes act on the
     * entity directly.
     */
    public List<MultiVideoNetInfo> getNetInfo() {
        return netInfo;
    }

    public void setNetInfo(List<MultiVideoNetInfo> netInfo) {
        this.netInfo = netInfo;
    }

    public String getSinfoSassrc() {
        return sinfoSassrc;
    }

    public void setSinfoSassrc(String sinfoSassrc) {
        this.sinfoSassrc = sinfoSassrc;
    }

    public String getSinfoLassrc() {
        return sinfoLassrc;
    }

    public void setSinfoLassrc(String sinfoLassrc) {
        this.sinfoLassrc = sinfoLassrc;
    }

    public String getSinfoLvssrc() {
        return sinfoLvssrc;
    }

    public void setSinfoLvssrc(String sinfoLvssrc) {
        this.sinfoLvssrc = sinfoLvssrc;
    }

    public List<MultiVideoMember> getJoinedMembers() {
        return joinedMembers;
    }

    public void setJoinedMembers(List<MultiVideoMember> joinedMembers) {
        this.joinedMembers = joinedMembers;
    }
}
