/*
 * Holds a multi-video member as three optional strings, ProtoMember fields 1 to 3, each null until
 * set; MultiVideoMemberProtoBuilder parses them from tags 10, 18 and 26 and leaves null ones out
 * when writing.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MultiVideoMember extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    /**
     * 输入对方vSSRC
     **/
    @ProtoMember(2)
    private String vssrc;

    /**
     * 输入对方aSSRC
     **/
    @ProtoMember(3)
    private String assrc;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVssrc() {
        return vssrc;
    }

    public void setVssrc(String vssrc) {
        this.vssrc = vssrc;
    }

    public String getAssrc() {
        return assrc;
    }

    public void setAssrc(String assrc) {
        this.assrc = assrc;
    }


}
