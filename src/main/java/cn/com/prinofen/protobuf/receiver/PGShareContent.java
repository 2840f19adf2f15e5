/*
 * Holds a shared content item: an action string plus optional nested thumb and file objects,
 * mapped to protobuf fields 1, 2 and 3. PGShareContentProtoBuilder reads and writes it.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGShareContent extends ProtoEntity{
@ProtoMember(1)
private String action;

@ProtoMember(2)
private PGShareContentThumb thumb;
public String getAction() {
	return action;
}
public void setAction(String action) {
	this.action = action;
}

public PGShareContentThumb getThumb() {
	return thumb;
}
public void setThumb(PGShareContentThumb thumb) {
	this.thumb = thumb;
}
/**
 * Left null when absent; a null file means field 3 is not written.
 */
@ProtoMember(3)
private PGShareContentFile file;
public PGShareContentFile getFile() {
	return file;
}
public void setFile(PGShareContentFile file) {
	this.file = file;
}
@Override
public String toString(){
	return "PGShareContent [action="+action+", thumb="+thumb+", file="+file+"]";
}
}
