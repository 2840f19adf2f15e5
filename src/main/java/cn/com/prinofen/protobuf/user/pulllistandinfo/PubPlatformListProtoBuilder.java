/*
 * Reads and writes a PubPlatformList in protobuf form, handing each item to a
 * ContactSummaryInfoProtoBuilder as a nested length-delimited message under field 1. parseFrom
 * gathers items in a list while it scans tags and converts them to an array only when the end tag
 * arrives, so setItems runs at most once per parse. writeTo and getSerializedSize apply the same
 * presence rules, and the size is cached after its first computation.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.util.ArrayUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PubPlatformListProtoBuilder extends ProtoBuilder<PubPlatformList>
{
    public PubPlatformListProtoBuilder(PubPlatformList data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        // Keyed by field number, though only key 1 is used. Items are collected here rather than
        // stored in data, because the array length is unknown until the input ends.
        Map<Integer, List<ContactSummaryInfo>> repeatedMap = new HashMap<Integer, List<ContactSummaryInfo>>();
        List<ContactSummaryInfo> tempRepeatedFieldList;
        int tag;
        while (true)
        {
            tag = input.readTag();
            switch (tag)
            {
            case 0:
                // If no item tag was seen, setItems is not called, so data keeps whatever items
                // array it already had.
                if (repeatedMap.get(1) != null && repeatedMap.get(1).size() > 0)
                {
                    ContactSummaryInfo[] tempArray = new ContactSummaryInfo[repeatedMap.get(1).size()];
                    ArrayUtil.listToArray(repeatedMap.get(1), tempArray);
                    data.setItems(tempArray);
                }
                return;
            case 16:
                data.putSerializationFieldTag(2);
                data.setVersion(input.readInt32());
                break;
            case 24:
                data.putSerializationFieldTag(3);
                data.setRestCount(input.readInt32());
                break;
            // 10 = 1<<3|2, so each occurrence of field 1 is one length-delimited item; two item
            // messages give a list of two, kept in input order.
            case 10:
                data.putSerializationFieldTag(1);
                tempRepeatedFieldList = repeatedMap.get(1);
                if (tempRepeatedFieldList == null)
                {
                    tempRepeatedFieldList = new LinkedList<ContactSummaryInfo>();
                    repeatedMap.put(1, tempRepeatedFieldList);
                }
                ContactSummaryInfo tempContactSummaryInfo = new ContactSummaryInfo();
                input.readMessage(new ContactSummaryInfoProtoBuilder(tempContactSummaryInfo));
                tempRepeatedFieldList.add(tempContactSummaryInfo);
                break;
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        if (data.getItems() != null)
        {
            // Null elements are skipped here and in getSerializedSize alike, so an array {a, null,
            // b} writes two items. Items go out first, in array order.
            for (ContactSummaryInfo obj : data.getItems())
            {
                if (obj != null)
                {
                    output.writeMessage(1, new ContactSummaryInfoProtoBuilder(obj));
                }
            }
        }
        // An explicit zero version is written only when hasValue(2) reports it; restCount follows
        // the same rule with field 3.
        if (data.getVersion() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getVersion());
        }
        if (data.getRestCount() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getRestCount());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Set to -1 until the first size computation and never reset afterwards, so it reflects data
     * as it was at that first call.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (data.getItems() != null)
        {
            for (ContactSummaryInfo obj : data.getItems())
            {
                if (obj != null)
                {
                    // Each item adds its tag, its length prefix and its own encoded body, as sized
                    // by a fresh nested builder.
                    size += CodedOutputStream.computeMessageSize(1, new ContactSummaryInfoProtoBuilder(obj));
                }
            }
        }
        if (data.getVersion() != 0 || data.hasValue(2))
        {
            size += CodedOutputStream.computeInt32Size(2, data.getVersion());
        }
        if (data.getRestCount() != 0 || data.hasValue(3))
        {
            size += CodedOutputStream.computeInt32Size(3, data.getRestCount());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
