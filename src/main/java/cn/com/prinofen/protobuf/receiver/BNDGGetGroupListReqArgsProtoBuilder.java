/*
 * Converts BNDGGetGroupListReqArgs to and from protobuf wire format. parseFrom reads tagged fields
 * until the end tag, fills the entity and keeps unrecognised fields in its unknown-field set.
 * writeTo emits the non-null version, then each non-null URI, then the unknown fields.
 * getSerializedSize computes the encoded length once and caches it in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** BNDGGetGroupListReqArgs序列化类 */
public class BNDGGetGroupListReqArgsProtoBuilder extends ProtoBuilder<BNDGGetGroupListReqArgs> {

    public BNDGGetGroupListReqArgsProtoBuilder(BNDGGetGroupListReqArgs data) {
        super(data);
    }

    /** 反序列化方法 */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            // readTag yields 0 when the input has no more fields, which ends the parse.
            case 0:
                return;
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the length-delimited version
            // string.
            case 10:
                data.putSerializationFieldTag(1);
                data.setVersion(input.readString());
                break;
            // Tag 18 is field 2 (2 << 3 | 2 = 18); each occurrence carries one URI, so repeated
            // occurrences append to the same list.
            case 18:
                data.putSerializationFieldTag(2);
                List<String> uriList = data.getUriList();
                // The list is created on the first URI and stored back on the entity, so later
                // entries reuse it.
                if (uriList == null) {
                    uriList = new ArrayList<String>();
                    data.setUriList(uriList);
                }
                String entry0 = input.readString();
                if (entry0 != null) {
                    uriList.add(entry0);
                }
                break;
            default:
                // Unrecognised tags are kept rather than dropped, so writeTo can emit them again.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    /** 序列化方法 */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new java.lang.RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if (data.getVersion() != null) {
            output.writeString(1, data.getVersion());
        }
        if (data.getUriList() != null) {
            for (String entry0 : data.getUriList()) {
                if (entry0 != null) {
                    output.writeString(2, entry0);
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means not yet computed; after the first computation the value is returned unchanged, even
     * if the entity is modified later.
     */
    private int memoizedSerializedSize = -1;

    /** 计算序列化后结果大小 */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        else {
            size = 0;
            if (data.getVersion() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getVersion());
            }
            if (data.getUriList() != null) {
                for (String entry0 : data.getUriList()) {
                    if (entry0 != null) {
                        // Each URI counts as its own tag plus a length-prefixed string, matching
                        // one writeString call per entry in writeTo.
                        size += CodedOutputStream.computeStringSize(2, entry0);
                    }
                }
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
    }

    /** 检查各级字段 */
    public boolean isInitialized() {
        return true;
    }

}
