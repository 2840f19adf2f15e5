/*
 * Holds a single string mediaType, tagged 1 on a ProtoEntity, with a getter, a setter and a
 * toString.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMStartMultiVideoReq extends ProtoEntity {

    /**
     * Null until set, and stored as text with no check against any fixed set of values.
     */
    @ProtoMember(1)
    private String mediaType;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return "MMStartMultiVideoReq [mediaType=" + mediaType + "]";
    }
}
