/*
 * Converts a BNUpdateEndpointReqArgs to and from protobuf wire format. parseFrom fills the entity
 * from a stream, and getSerializedSize adds up and caches the encoded length. writeTo emits field
 * 1 as a string and fields 2 and 3 as repeated nested messages, each through a fresh
 * BNEndpointProtoBuilder or BNChangedEndpointProtoBuilder. Unrecognised tags are kept in the
 * entity's unknown fields and written back after the known ones, so they survive a read followed
 * by a write.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNUpdateEndpointReqArgsProtoBuilder extends ProtoBuilder<BNUpdateEndpointReqArgs>{

	/**
	 * Cached result of getSerializedSize, where -1 means not yet computed. It is never reset, so
	 * the size reflects the data as it was at the first call.
	 */
	private int memoizedSerializedSize = -1;
	public BNUpdateEndpointReqArgsProtoBuilder(BNUpdateEndpointReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream inputStream) throws IOException {
		
		while(true){
			int tag = inputStream.readTag();
			// A tag is the field number shifted left three bits plus the wire type, so 10, 18 and
			// 26 are fields 1, 2 and 3 with wire type 2 (length-delimited). The default label
			// comes first, but Java takes it only when no case matches.
			switch(tag){		
				// No field is numbered 0, so a zero tag ends parsing.
				case 0:
					return;
				default:{
					data.getUnknownFields().parseUnknownField(tag, inputStream);
					break;
				}
				case 10:
					data.putSerializationFieldTag(1);
					data.setSelfEndpoint(inputStream.readString());
					break;
				// Field 2 repeats: each occurrence appends one BNEndpoint. The list is created
				// only when the entity has none, so entries already present are kept.
				case 18:
					data.putSerializationFieldTag(2);
					List<BNEndpoint> endpointList = data.getEndpointList();
					BNEndpoint endpoint = new BNEndpoint();
					if(endpointList==null){
						endpointList = new ArrayList<BNEndpoint>();
						data.setEndpointList(endpointList);
					}
					inputStream.readMessage(new BNEndpointProtoBuilder(endpoint));
					endpointList.add(endpoint);
					break;
				case 26:
					data.putSerializationFieldTag(3);
					List<BNChangedEndpoint> changedEndpointList = data.getChangedEndpointList();
					BNChangedEndpoint changedEndpoint = new BNChangedEndpoint();
					if(changedEndpointList==null){
						changedEndpointList = new ArrayList<BNChangedEndpoint>();
						data.setChangedEndpointList(changedEndpointList);
					}
					inputStream.readMessage(new BNChangedEndpointProtoBuilder(changedEndpoint));
					changedEndpointList.add(changedEndpoint);
					break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream outputStream) throws IOException {
		
		if(!this.isInitialized()){
			throw new RuntimeException("required field is null,so stop write.");
		}
		
		// Fills the size cache before anything is written; the returned value is not used here.
		getSerializedSize();
		if(data.getSelfEndpoint()!=null){
			outputStream.writeString(1, data.getSelfEndpoint());
		}
		
		// A null list writes nothing and null elements are skipped, which matches how
		// getSerializedSize counts them.
		if(data.getEndpointList()!=null){
			 for (BNEndpoint endpoint : data.getEndpointList()) {
	                if (endpoint != null) {
	                  outputStream.writeMessage(2, new BNEndpointProtoBuilder(endpoint));
	                }
	            }
		}
		
		if(data.getChangedEndpointList()!=null){
			for (BNChangedEndpoint changedEndpoint : data.getChangedEndpointList()) {
	                if (changedEndpoint != null) {
	                  outputStream.writeMessage(3, new BNChangedEndpointProtoBuilder(changedEndpoint));
	                }
	            }
		}
		
		data.getUnknownFields().writeUnknownField(outputStream);
		
	}
	
	@Override
	public int getSerializedSize() {
		int contentSize = memoizedSerializedSize;
		int k; 
		// Example: selfEndpoint "abc" with no list entries and no unknown fields gives 1 tag byte
		// + 1 length byte + 3 text bytes = 5 bytes.
		if(contentSize==-1){
			contentSize = 0;
			if(data.getSelfEndpoint()!=null){
				 k = CodedOutputStream.computeStringSize(1, data.getSelfEndpoint());
				 contentSize+=k;
			}
			
			if(data.getEndpointList()!=null){
				for (BNEndpoint endpoint : data.getEndpointList()) {
	                if (endpoint != null) {
	                	k = CodedOutputStream.computeMessageSize(2, new BNEndpointProtoBuilder(endpoint));
		                contentSize+=k;
	                }
	            }
			}
			
			if(data.getChangedEndpointList()!=null){
				for (BNChangedEndpoint changedEndpoint : data.getChangedEndpointList()) {
	                if (changedEndpoint != null) {
	                	k =CodedOutputStream.computeMessageSize(3, new BNChangedEndpointProtoBuilder(changedEndpoint));
	                	contentSize+=k;
	                }
				}
			}
			
			contentSize+= data.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = contentSize;
		}
		return contentSize;
	}

	/**
	 * Always true here, so the check in writeTo passes for every instance.
	 */
	public boolean isInitialized() {
		return true;
	}
}
