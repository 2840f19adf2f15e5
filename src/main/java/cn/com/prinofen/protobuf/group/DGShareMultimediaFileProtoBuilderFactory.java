package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGShareMultimediaFileProtoBuilderFactory implements
ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		// Only DGShareMultimediaFile gets a builder; any other entity yields null.
		if (entity instanceof DGShareMultimediaFile) {
			return (ProtoBuilder<T>) new DGShareMultimediaFileProtoBuilder((DGShareMultimediaFile) entity);
		}
		return null;
	}

}
