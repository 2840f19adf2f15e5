/*
 * Wraps a list of PGHandleApplicationReq sent as repeated protobuf field 1. The list may be null,
 * and the builder creates it when parsing the first element.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PGHandleApplicationV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private List<PGHandleApplicationReq> authorizes;

    public List<PGHandleApplicationReq> getAuthorizes() {
        return authorizes;
    }

    public void setAuthorizes(List<PGHandleApplicationReq> value) {
        this.authorizes = value;
    }

}
