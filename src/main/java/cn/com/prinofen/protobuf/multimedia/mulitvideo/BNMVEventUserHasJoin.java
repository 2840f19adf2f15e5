/*
 * Message entity that declares no fields of its own.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventUserHasJoin extends ProtoEntity {
	
}
