/*
 * Encodes and decodes a BNPermissionRequestV5ReqArgs whose only known field, 1, is a repeated list
 * of RequestEvent messages. Each event is read or written through its own
 * RequestEventProtoBuilder. Tags other than 10 and end-of-input go to the entity's unknown-field
 * set.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes"})
public class BNPermissionRequestV5ReqArgsProtoBuilder extends ProtoBuilder<BNPermissionRequestV5ReqArgs> {


	private int memoizedSerializedSize = -1;

    public BNPermissionRequestV5ReqArgsProtoBuilder(BNPermissionRequestV5ReqArgs data) {
        super(data);
    }

    public void parseFrom(CodedInputStream input)
            throws IOException {
    	while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0: // EOF
                return;
            case 10:

                data.putSerializationFieldTag(1);

                // Reuses the entity's existing list and creates one only when it is null, so each
                // tag-10 record is appended. Parsing into an entity that already has events adds
                // to them rather than replacing them.
                List<RequestEvent> targetInner = data.getEvents();
                if (targetInner == null) {
                	targetInner = new ArrayList<RequestEvent>();
                	data.setEvents(targetInner);
                }

                RequestEvent target = new RequestEvent();
                input.readMessage(new RequestEventProtoBuilder(target));
                targetInner.add(target);
               
                continue;
            default:
            	data.getUnknownFields().parseUnknownField(tag, input);
            	continue;
            }
        }
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        getSerializedSize();
        // Null elements are skipped: with events [a, null, b], two field-1 records are written. A
        // null or empty list writes none.
        if(data.getEvents() != null){
                for(RequestEvent eventInner:data.getEvents()){
                    if(eventInner != null){
                        output.writeMessage(1, new RequestEventProtoBuilder(eventInner));
                    }
                }

          }
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSerializedSize;
        // Builds a throwaway RequestEventProtoBuilder per event to size it. It skips nulls exactly
        // as writeTo does, so the cached total matches the bytes written.
        if (cachedSize == -1) {
            int size = 0;
            if(data.getEvents() != null){
                    for(RequestEvent eventInner:data.getEvents()){

                        if(eventInner != null){
                            size += CodedOutputStream.computeMessageSize(1,new RequestEventProtoBuilder(eventInner));
                        }
                    }

              }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            cachedSize = size;
        }
        return memoizedSerializedSize;
    }

    public boolean isInitialized() {
        return true;
    }


}
