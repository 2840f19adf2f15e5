/*
 * Reads and writes the eight string fields of an endpoint in protobuf wire format. parseFrom loops
 * over tags until it reads 0, sets the matching field and records its number, and keeps any other
 * tag as an unknown field. getSerializedSize sums the sizes of the non-null fields once and caches
 * the total. writeTo fills that cache, then writes fields 1 to 8 in order followed by the unknown
 * fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNEndpointProtoBuilder extends ProtoBuilder<BNEndpoint>{
	/**
	 * -1 means not yet computed; after the first getSerializedSize call, the stored value is
	 * returned from then on.
	 */
	private int memoizedSerializedSize;
	
	public BNEndpointProtoBuilder(BNEndpoint data){
		super(data);
		memoizedSerializedSize = -1;
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while(true){
			// 0 means the input, or the enclosing message's limit, is used up, and that ends the
			// loop.
			int tag = input.readTag();
			switch(tag){
				case 0:
					return;
				// Each case is fieldNumber << 3 | 2 for a length-delimited string: 10 is field 1,
				// 18 is field 2, and so on.
				case 10:
					data.putSerializationFieldTag(1);
					data.setDeviceId(input.readString());
					break;
				case 18:
					data.putSerializationFieldTag(2);
					data.setKickable(input.readString());
					break;
				case 26:
					data.putSerializationFieldTag(3);
					data.setClientType(input.readString());
					break;
				case 34:
					data.putSerializationFieldTag(4);
					data.setDeviceType(input.readString());
					break;
				case 42:
					data.putSerializationFieldTag(5);
					data.setDeviceCaps(input.readString());
					break;
				case 50:
					data.putSerializationFieldTag(6);
					data.setPublicIp(input.readString());
					break;
				case 58:
					data.putSerializationFieldTag(7);
					data.setLoginPlace(input.readString());
					break;
				// 66 = 8 << 3 | 2, which is the login time, the last known field.
				case 66:
					data.putSerializationFieldTag(8);
					data.setLoginTime(input.readString());
					break;
				// A tag with a known number but a different wire type, such as 8 (field 1 as a
				// varint), also lands here and is kept.
				default:
					data.getUnknownFields().parseUnknownField(tag, input);
				
			}
		}

	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized()){
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();//因为序列化一次之后会有一个memoizedSerializedSize，第二次获取序列化大小的时候能用到加快速度
		// Null fields are skipped, while empty strings are still written. Each test must mirror
		// the one in getSerializedSize.
		if(data.getDeviceId()!=null){
			output.writeString(1, data.getDeviceId());
		}
		if(data.getKickable()!=null){
			output.writeString(2, data.getKickable());
		}
		if(data.getClientType()!=null){
			output.writeString(3, data.getClientType());
		}
		if(data.getDeviceType()!=null){
			output.writeString(4, data.getDeviceType());
		}
		if(data.getDeviceCaps()!=null){
			output.writeString(5, data.getDeviceCaps());
		}
		if(data.getPublicIp()!=null){
			output.writeString(6, data.getPublicIp());
		}
		if(data.getLoginPlace()!=null){
			output.writeString(7, data.getLoginPlace());
		}
		if(data.getLoginTime()!=null){
			output.writeString(8, data.getLoginTime());
		}
		// Unknown fields go after field 8.
		data.getUnknownFields().writeUnknownField(output);
		
	}

	@Override
	public int getSerializedSize() {
		int cachedSize = memoizedSerializedSize;
		if(cachedSize==-1){
			// The total is kept in a long and cast to int when cached, so a size above
			// Integer.MAX_VALUE would wrap.
			long size = 0;
			if(data.getDeviceId()!=null){
				// For example, deviceId "d1" adds 1 tag byte, 1 length byte and 2 bytes, for 4 in
				// all.
				size+=CodedOutputStream.computeStringSize(1, data.getDeviceId());
			}
			if(data.getKickable()!=null){
				size+=CodedOutputStream.computeStringSize(2, data.getKickable());
			}
			if(data.getClientType()!=null){
				size+=CodedOutputStream.computeStringSize(3, data.getClientType());
			}
			if(data.getDeviceType()!=null){
				size+=CodedOutputStream.computeStringSize(4, data.getDeviceType());
			}
			if(data.getDeviceCaps()!=null){
				size+=CodedOutputStream.computeStringSize(5, data.getDeviceCaps());
			}
			if(data.getPublicIp()!=null){
				size+=CodedOutputStream.computeStringSize(6, data.getPublicIp());
			}
			if(data.getLoginPlace()!=null){
				size+=CodedOutputStream.computeStringSize(7, data.getLoginPlace());
			}
			if(data.getLoginTime()!=null){
				size+=CodedOutputStream.computeStringSize(8, data.getLoginTime());
			}
			size+=data.getUnknownFields().getSerializedSize();
			cachedSize = (int)size;
			memoizedSerializedSize = cachedSize;
		}
		return cachedSize;
	}

	/**
	 * Returns true, so writeTo's guard never throws.
	 */
	public boolean isInitialized() {
		return true;
	}

}
