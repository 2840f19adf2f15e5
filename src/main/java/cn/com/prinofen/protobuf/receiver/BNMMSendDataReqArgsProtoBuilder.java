/*
 * Converts a data-packet entity to and from the protobuf wire format. parseFrom sets the two ints
 * and the conversation id, and stores each field-4 payload as a byte array. getSerializedSize adds
 * up and caches the sizes of the same fields. writeTo fills that cache first, then writes fields 1
 * to 4 and finally the unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ByteString;
import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.util.ArrayUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BNMMSendDataReqArgsProtoBuilder extends
		ProtoBuilder<BNMMSendDataReqArgs> {
	// Stays -1 until getSerializedSize runs, then keeps that value for the life of the builder.
	private int memoizedSerializedSize = -1;

	public BNMMSendDataReqArgsProtoBuilder(BNMMSendDataReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		
		// Holds lists keyed by field number; only field 4 gets an entry.
		Map<Integer,List> map = new HashMap<Integer, List>();
		
		for(;;){
			
			int tag = input.readTag();
			switch (tag){
			case 0:
				if(map.get(4) != null && map.get(4).size() > 0){
					byte[] bytes = new byte[map.get(4).size()];
					ArrayUtil.listToArray((List<Byte>)map.get(4), bytes);
					data.setData(bytes);
				}
				
				return;
			case 8: {
				data.putSerializationFieldTag(1);
				data.setSenderUserid((java.lang.Integer)input.readInt32());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setConvId(input.readString());
				break;
			}
			case 24: {
				data.putSerializationFieldTag(3);
				data.setPackageNumber((java.lang.Integer)input.readInt32());
				break;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				if(map.get(4) == null){
					List list = new LinkedList();
					map.put(4, list);
				}
				// Each field-4 occurrence replaces the payload rather than adding to it, so the
				// last one in the input is the one kept.
				data.setData(input.readBytes().toByteArray());
				break;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag,input);
			}
			}
		}
		
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized())throw new RuntimeException("required field is null,so stop write.");
		getSerializedSize();
		// A zero sender id is written only when hasValue reports field 1 as set.
		if(data.getSenderUserid()==0 && !data.hasValue(1)){
		}else{
			output.writeInt32(1,data.getSenderUserid());
		}
		if(data.getConvId()==null){
		}else{
			output.writeString(2,data.getConvId());
		}
		if(data.getPackageNumber()==0 && !data.hasValue(3)){
		}else{
			output.writeInt32(3,data.getPackageNumber());
		}
		if(data.getData()==null){
		}else{
			// The loop body runs at most once. A non-empty array is written whole as one field 4,
			// and an empty array writes nothing because no element enters the loop.
			byte[] list = data.getData();				
			for(byte listRst:list ){
				if(Byte.valueOf(listRst)==null)continue;
				output.writeBytes(4,ByteString.copyFrom(data.getData()));
				break;
			}
		}
		data.getUnknownFields().writeUnknownField(output);
	}
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;

		if(data.getSenderUserid()==0 && !data.hasValue(1)){
				}else{
			size += CodedOutputStream.computeInt32Size(1, data.getSenderUserid());
		}
		if(data.getConvId()==null){
				}else{
			size += CodedOutputStream.computeStringSize(2, data.getConvId());
		}
		if(data.getPackageNumber()==0 && !data.hasValue(3)){
				}else{
			size += CodedOutputStream.computeInt32Size(3, data.getPackageNumber());
		}
		if(data.getData()==null){
				}else{
				byte[] list = data.getData();
				// Uses the same at-most-once loop as writeTo, so a non-empty payload is counted
				// once and an empty one adds nothing.
				for(byte listRst:list){
					if(Byte.valueOf(listRst)==null)continue;
					size += CodedOutputStream.computeBytesSize(4, ByteString.copyFrom(data.getData()));
					break;
				}
		}
		// Adds the unknown fields kept from parsing.
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
	
	public boolean isInitialized() {
		return true;
	}
}
