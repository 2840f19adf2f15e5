/*
 * Reads and writes a BNAsynPGUpdatePersonalInfoV5ReqArgs as protobuf, where field 1 repeats once
 * per personal-property entry and each entry is a nested message. Every element is parsed or
 * written through a fresh BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder. writeTo calls
 * getSerializedSize first, which fills this builder's size cache. Unknown tags met while parsing
 * go to the entity's unknown-field set, and writeTo writes that set after the known field.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNAsynPGUpdatePersonalInfoV5ReqArgsProtoBuilder extends
        ProtoBuilder<BNAsynPGUpdatePersonalInfoV5ReqArgs> {
    /**
     * -1 means not yet computed; the first getSerializedSize call stores the total here and later
     * calls on this builder instance return it without walking the list.
     */
    private int memoizedSerializedSize = -1;

    public BNAsynPGUpdatePersonalInfoV5ReqArgsProtoBuilder(
            BNAsynPGUpdatePersonalInfoV5ReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(final CodedInputStream input) throws IOException {
        while (true) {
            // readTag gives 0 at the end of the input or of the enclosing nested message, which
            // ends the loop.
            final int tag = input.readTag();
            switch (tag) {
            case 0: {
                return;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
            // nested messages; each occurrence adds exactly one element.
            case 10: {
                data.putSerializationFieldTag(1);
                // The list is created on the first element only, so input without field 1 leaves a
                // null list; if the entity already held a list, parsed elements are appended to
                // it.
                if (data.getPersonalPropertyList() == null) {
                    List<BNAsynPGUpdatePersonalInfoV5PersonalProperty> personalPropertyList = new ArrayList<BNAsynPGUpdatePersonalInfoV5PersonalProperty>();
                    data.setPersonalPropertyList(personalPropertyList);
                }
                BNAsynPGUpdatePersonalInfoV5PersonalProperty personalProperty = new BNAsynPGUpdatePersonalInfoV5PersonalProperty();
                BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder builder = new BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder(
                        personalProperty);
                // readMessage reads the length prefix and lets the nested builder's parseFrom fill
                // personalProperty within that length.
                input.readMessage(builder);

                // Elements are appended in wire order, so two tag-10 records give a list of two in
                // the order they arrived.
                data.getPersonalPropertyList().add(personalProperty);
                break;
            }
            // Any other tag is kept in the unknown-field set, so writeTo can emit it again.
            default: {
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value other than -1 is returned as is, including 0 for an empty message.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // A null list adds 0 bytes, matching writeTo, which writes no field-1 record for it.
        if (data.getPersonalPropertyList() != null) {
            for (BNAsynPGUpdatePersonalInfoV5PersonalProperty personalProperty : data
                    .getPersonalPropertyList()) {
                // Null elements are skipped both here and in writeTo, so the computed size matches
                // the bytes written.
                if (personalProperty != null) {
                    BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder builder = new BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder(
                            personalProperty);
                    // computeMessageSize counts tag, length prefix and body: an element whose body
                    // is 5 bytes costs 1 + 1 + 5 = 7 bytes.
                    size += CodedOutputStream.computeMessageSize(1, builder);
                }
            }
        }

        // Unknown fields are added last, as writeTo also writes them after the known field.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Only fills the cache; the returned size is not used in this method.
        getSerializedSize();

        if (data.getPersonalPropertyList() != null) {
            for (BNAsynPGUpdatePersonalInfoV5PersonalProperty personalProperty : data
                    .getPersonalPropertyList()) {
                // Each non-null element gets a new nested builder, which computes its own size for
                // the length prefix.
                if (personalProperty != null) {
                    BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder builder = new BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder(
                            personalProperty);
                    output.writeMessage(1, builder);
                }
            }
        }

        // Write any unknown fields.
        data.getUnknownFields().writeUnknownField(output);
    }
}
