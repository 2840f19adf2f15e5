/*
 * Carries a list of string uris, tagged 1, in a ProtoEntity with a getter, a setter and a
 * toString.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNMVEventUserLeft extends ProtoEntity {

    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so edits
     * through either side are shared.
     */
    @ProtoMember(1)
    private List<String> uriList;

    public List<String> getUriList() {
        return uriList;
    }

    public void setUriList(List<String> uriList) {
        this.uriList = uriList;
    }

    @Override
    public String toString() {
        return "BNMVEventUserLeft [uriList=" + uriList + "]";
    }
}
