/*
 * Reads and writes a registration response entity in protobuf wire format. It holds eleven fields:
 * two int32 values, three nested messages, three strings, a repeated credential message and two
 * more nested messages. The constructor builds child builders once, from whatever nested objects
 * the entity holds at that moment. writeTo and getSerializedSize use those child builders and
 * share one cached size. parseFrom fills the entity instead. Build a fresh instance after parsing,
 * or after changing the entity, before writing.
 */
package cn.com.prinofen.protobuf.account;

import cn.com.prinofen.protobuf.receiver.Personal;
import cn.com.prinofen.protobuf.receiver.PersonalProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Reg2V5RspArgsProtoBuilder extends ProtoBuilder<Reg2V5RspArgs> {

	/**
	 * Each nested field that is null gets a null builder, and that field is then left out of the
	 * output. Setting a nested object on the entity after construction has no effect on what this
	 * builder writes.
	 */
	public Reg2V5RspArgsProtoBuilder(Reg2V5RspArgs data) {
		super(data);
		personalProtoBuilder = data.getPersonal() == null ? null
				: new PersonalProtoBuilder(data.getPersonal());

		reg2V5RspClientProtoBuilder = data.getClient() == null ? null
				: new Reg2V5RspClientProtoBuilder(data.getClient());

		certificationRspArgsProtoBuilder = data.getCertification() == null ? null
				: new CertificationRspArgsProtoBuilder(data.getCertification());

		reg2V5RspScoreProtoBuilder = data.getScore() == null ? null
				: new Reg2V5RspScoreProtoBuilder(data.getScore());

		reg2V5RspQuotaProtoBuilder = data.getQuota() == null ? null
				: new Reg2V5RspQuotaProtoBuilder(data.getQuota());

		// A value of -1 means the size has not been computed yet.
		this.memoizedSerializedSize = -1;

	}

	@Override
	public void parseFrom(final CodedInputStream input) throws IOException {
		// Each tag is the field number shifted left by three, ORed with the wire type. For
		// example, 8 is field 1 as a varint and 26 is (3 << 3) | 2, field 3 as a length-delimited
		// message. The loop ends when readTag returns 0.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			case 8:
				// Records field number 1 on the entity before storing the value that was read.
				data.putSerializationFieldTag(1);
				data.setStatusCode(input.readInt32());
				break;
			case 16:
				data.putSerializationFieldTag(2);
				data.setTimeOut(input.readInt32());
				break;
			case 26: {
				data.putSerializationFieldTag(3);
				// Each occurrence parses into a new object that replaces any earlier one, so a
				// repeated tag 26 overwrites the old value instead of merging into it.
				Personal personal = new Personal();
				input.readMessage(new PersonalProtoBuilder(personal));
				data.setPersonal(personal);
				break;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				Reg2V5RspClient client = new Reg2V5RspClient();
				input.readMessage(new Reg2V5RspClientProtoBuilder(client));
				data.setClient(client);
				break;
			}
			case 42:
				data.putSerializationFieldTag(5);
				data.setCredentialKernel(input.readString());
				break;
			case 50:
				data.putSerializationFieldTag(6);
				data.setEpid(input.readString());
				break;
			case 58:
				data.putSerializationFieldTag(7);
				data.setServerTime(input.readString());
				break;
			case 66: {
				data.putSerializationFieldTag(8);
				// Field 8 is repeated, so each tag 66 appends one credential. The list is created
				// on the first occurrence if the entity has none, and an existing list is appended
				// to.
				List<Reg2RspCredential> list = data.getCredentials();
				if (list == null) {
					list = new ArrayList<Reg2RspCredential>();
					data.setCredentials(list);
				}
				Reg2RspCredential reg2RspCredential = new Reg2RspCredential();
				input.readMessage(new Reg2RspCredentialProtoBuilder(
						reg2RspCredential));
				list.add(reg2RspCredential);
				break;
			}
			case 74: {
				data.putSerializationFieldTag(9);
				CertificationRspArgs certification = new CertificationRspArgs();
				input.readMessage(new CertificationRspArgsProtoBuilder(
						certification));
				data.setCertification(certification);
				break;
			}
			case 82: {
				data.putSerializationFieldTag(10);
				Reg2V5RspScore score = new Reg2V5RspScore();
				input.readMessage(new Reg2V5RspScoreProtoBuilder(score));
				data.setScore(score);
				break;
			}
			case 90: {
				data.putSerializationFieldTag(11);
				Reg2V5RspQuota quota = new Reg2V5RspQuota();
				input.readMessage(new Reg2V5RspQuotaProtoBuilder(quota));
				data.setQuota(quota);
				break;
			}
			default:
				// Unrecognised tags go into the entity's unknown-field set, so they are counted
				// and written again by this builder.
				this.data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(final CodedOutputStream output) throws IOException {
		// isInitialized always returns true, so this exception is never thrown.
		if (!isInitialized())
			throw new RuntimeException(
					"required field is null,so stop write.");
		// Fills the size cache before any bytes are written; the returned value is not used here.
		getSerializedSize();
		// The value is written when it is non-zero or when hasValue(1) reports field 1 as present.
		// A status of 0 with no such mark is omitted.
		if ((data.getStatusCode() != 0) || data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}
		if ((data.getTimeOut() != 0) || data.hasValue(2)) {
			output.writeInt32(2, data.getTimeOut());
		}
		if (personalProtoBuilder != null) {
			output.writeMessage(3, personalProtoBuilder);
		}
		if (reg2V5RspClientProtoBuilder != null) {
			output.writeMessage(4, reg2V5RspClientProtoBuilder);
		}
		// Null strings are skipped, but an empty string is still written.
		if (data.getCredentialKernel() != null) {
			output.writeString(5, data.getCredentialKernel());
		}
		if (data.getEpid() != null) {
			output.writeString(6, data.getEpid());
		}
		if (data.getServerTime() != null) {
			output.writeString(7, data.getServerTime());
		}
		// Null list elements are skipped. Every other element gets a new builder here, and
		// getSerializedSize makes the same choices, so the size and the output match.
		if (data.getCredentials() != null) {
			for (Reg2RspCredential credential : data.getCredentials()) {
				if (credential != null) {
					Reg2RspCredentialProtoBuilder builder = new Reg2RspCredentialProtoBuilder(
							credential);
					output.writeMessage(8, builder);
				}
			}
		}
		if (certificationRspArgsProtoBuilder != null) {
			output.writeMessage(9, certificationRspArgsProtoBuilder);
		}
		if (reg2V5RspScoreProtoBuilder != null) {
			output.writeMessage(10, reg2V5RspScoreProtoBuilder);
		}
		if (reg2V5RspQuotaProtoBuilder != null) {
			output.writeMessage(11, reg2V5RspQuotaProtoBuilder);
		}
		// Unknown fields are always written last, after the known fields in number order 1 to 11.
		this.data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// Once computed, the result is cached. Nothing in this class sets it back to -1, so
		// changes to the entity after the first call are not reflected in the size.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			// Example: a status code of 5 costs one tag byte plus one varint byte, for 2 bytes in
			// total.
			if ((data.getStatusCode() != 0) || data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data
						.getStatusCode());
			}
			if ((data.getTimeOut() != 0) || data.hasValue(2)) {
				size += CodedOutputStream.computeInt32Size(2, data.getTimeOut());
			}
			if (personalProtoBuilder != null) {
				size += CodedOutputStream.computeMessageSize(3,
						personalProtoBuilder);
			}
			if (reg2V5RspClientProtoBuilder != null) {
				size += CodedOutputStream.computeMessageSize(4,
						reg2V5RspClientProtoBuilder);
			}
			if (data.getCredentialKernel() != null) {
				size += CodedOutputStream.computeStringSize(5, data
						.getCredentialKernel());
			}
			if (data.getEpid() != null) {
				size += CodedOutputStream.computeStringSize(6, data.getEpid());
			}
			if (data.getServerTime() != null) {
				size += CodedOutputStream.computeStringSize(7, data
						.getServerTime());
			}
			if (data.getCredentials() != null) {
				for (Reg2RspCredential credential : data.getCredentials()) {
					if (credential != null) {
						Reg2RspCredentialProtoBuilder builder = new Reg2RspCredentialProtoBuilder(
								credential);
						size += CodedOutputStream.computeMessageSize(8, builder);
					}
				}
			}
			if (certificationRspArgsProtoBuilder != null) {
				size += CodedOutputStream.computeMessageSize(9,
						certificationRspArgsProtoBuilder);
			}
			if (reg2V5RspScoreProtoBuilder != null) {
				size += CodedOutputStream.computeMessageSize(10,
						reg2V5RspScoreProtoBuilder);
			}
			if (reg2V5RspQuotaProtoBuilder != null) {
				size += CodedOutputStream.computeMessageSize(11,
						reg2V5RspQuotaProtoBuilder);
			}
			// Includes the unknown fields so the total matches what writeTo emits.
			size += this.data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

	private PersonalProtoBuilder personalProtoBuilder = null;
	private int memoizedSerializedSize;
	private Reg2V5RspClientProtoBuilder reg2V5RspClientProtoBuilder;
	private CertificationRspArgsProtoBuilder certificationRspArgsProtoBuilder;
	private Reg2V5RspScoreProtoBuilder reg2V5RspScoreProtoBuilder;
	private Reg2V5RspQuotaProtoBuilder reg2V5RspQuotaProtoBuilder;
}
