/*
 * Encodes and decodes a ContactGroup as three string fields (1 through setAction, 2 through setId,
 * 3 through setName), keeping unknown tags so they are written back after the known fields.
 * writeTo first fills the size cache through getSerializedSize, then writes each non-null field in
 * field order.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ContactGroupProtoBuilder extends ProtoBuilder<ContactGroup>{

	 /**
	  * Cached encoded size, where -1 means not computed. It is never reset after the first call.
	  */
	 private int memoizedSerializedSize = -1;
	public ContactGroupProtoBuilder(ContactGroup data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream inputStream) throws IOException {
		
		while(true){
			int tag = inputStream.readTag();
			// Tags 10, 18 and 26 are fields 1 to 3 with wire type 2; tag 0 ends parsing, and any
			// other tag goes to the unknown fields.
			switch(tag){		
				case 0:
					return;
				default:{
					data.getUnknownFields().parseUnknownField(tag, inputStream);
					break;
				}
				case 10:
					data.putSerializationFieldTag(1);
					data.setAction(inputStream.readString());
					break;
				case 18:
					data.putSerializationFieldTag(2);
					data.setId(inputStream.readString());
					break;
				case 26:
					data.putSerializationFieldTag(3);
					data.setName(inputStream.readString());
					break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream outputStream) throws IOException {
		if(!this.isInitialized()){
			throw new RuntimeException("required field is null,so stop write.");
		}
		
		getSerializedSize();
		
		if(data.getAction()!=null){
			 outputStream.writeString(1, data.getAction());
		}
		if(data.getId()!=null){
			 outputStream.writeString(2, data.getId());
		}
		if(data.getName()!=null){
			 outputStream.writeString(3, data.getName());
		}
		
		data.getUnknownFields().writeUnknownField(outputStream);		
	}

	@Override
	public int getSerializedSize() {
		int contentSize = this.memoizedSerializedSize;
		int k;
		// Example: id "7" alone gives 1 tag byte + 1 length byte + 1 text byte = 3 bytes, plus any
		// unknown-field bytes.
		if(contentSize==-1){
			contentSize = 0;
			
			if(data.getAction()!=null){
				k = CodedOutputStream.computeStringSize(1, data.getAction());
				contentSize+=k;
			}
			if(data.getId()!=null){
				k = CodedOutputStream.computeStringSize(2, data.getId());
				contentSize+=k;
			}
			if(data.getName()!=null){
				k = CodedOutputStream.computeStringSize(3, data.getName());
				contentSize+=k;
			}
			
			contentSize+= data.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = contentSize;
		}
		return contentSize;		
	}

	/**
	 * Always true, so writeTo never throws for a ContactGroup.
	 */
	public boolean isInitialized() {
		return true;
	}
}
