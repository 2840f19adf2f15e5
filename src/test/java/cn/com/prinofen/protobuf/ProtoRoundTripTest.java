/*
 * Checks that the entity classes encode and decode through the builders returned by
 * ProtoEntity.builderOf, measured against bytes written directly with protobuf-java's
 * CodedOutputStream. The first test fills a message with a nested object, a sub-message and a
 * two-element repeated list, writes it, parses it into a fresh instance and re-encodes it. The
 * second test parses input holding fields the entities do not declare, and expects them kept on
 * the top-level message and inside a repeated element. Both tests end by requiring the re-encoded
 * bytes to equal their input byte for byte.
 */
package cn.com.prinofen.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.prinofen.protobuf.account.Reg2RspCredential;
import cn.com.prinofen.protobuf.account.Reg2V5RspArgs;
import cn.com.prinofen.protobuf.account.Reg2V5RspScore;
import cn.com.prinofen.protobuf.receiver.Personal;

import com.feinno.serialization.protobuf.ProtoEntity;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Entities through their builders (found by factory name) over the protobuf-java backed runtime. */
public class ProtoRoundTripTest {

    /**
     * Builds one element of the repeated credentials list from the two values the assertions below
     * read back.
     */
    private static Reg2RspCredential credential(String domain, String c) {
        Reg2RspCredential credential = new Reg2RspCredential();
        credential.setDomain(domain);
        credential.setC(c);
        return credential;
    }

    @Test
    public void nestedAndRepeatedFieldsRoundTrip() throws Exception {
        Personal personal = new Personal();
        personal.setUserId(123456);
        personal.setNickname("小明");
        // A negative value checks that the sign survives the write and the parse.
        personal.setSid(-1);
        Reg2V5RspScore score = new Reg2V5RspScore();
        score.setLevel("7");
        Reg2V5RspArgs sent = new Reg2V5RspArgs();
        sent.setStatusCode(200);
        sent.setEpid("ep-1");
        sent.setPersonal(personal);
        sent.setScore(score);
        sent.setCredentials(Arrays.asList(credential("a.example", "c1"), credential("b.example", "c2")));

        byte[] bytes = ProtoEntity.builderOf(sent).toByteArray();
        // The parse goes through a builder made for an empty instance, so every value asserted
        // below comes from the bytes alone.
        Reg2V5RspArgs got = ProtoEntity.builderOf(new Reg2V5RspArgs()).parseFrom(bytes);

        assertEquals(200, got.getStatusCode());
        assertEquals("ep-1", got.getEpid());
        // The server time was never set, so the test expects it back as null rather than as a
        // default value.
        assertNull(got.getServerTime());
        assertEquals(123456, got.getPersonal().getUserId());
        assertEquals("小明", got.getPersonal().getNickname());
        assertEquals(-1, got.getPersonal().getSid());
        assertEquals("7", got.getScore().getLevel());
        List<Reg2RspCredential> credentials = got.getCredentials();
        assertEquals(2, credentials.size());
        assertEquals("a.example", credentials.get(0).getDomain());
        assertEquals("c2", credentials.get(1).getC());
        // Re-encoding the parsed copy must give identical bytes, so the writer must emit the same
        // fields in the same order with the same encodings as the first write.
        assertArrayEquals(bytes, ProtoEntity.builderOf(got).toByteArray());
    }

    @Test
    public void unknownFieldsSurviveReadAndWrite() throws Exception {
        // Written with protobuf-java itself: field 1 = 0 (explicit), a credential carrying an
        // unknown field 9, then unknown top-level fields 20 (varint), 21 (fixed32), 22 (bytes).
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        // The credential body is written on its own first, so that its bytes can be embedded below
        // as the length-delimited value of field 8.
        com.google.protobuf.CodedOutputStream in = com.google.protobuf.CodedOutputStream.newInstance(inner);
        in.writeString(1, "a.example");
        // 1L << 40 needs 41 bits, so its varint takes six bytes; this sets the size checked
        // further down.
        in.writeInt64(9, 1L << 40);
        in.flush();
        ByteArrayOutputStream outer = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(outer);
        // The zero equals the default value, yet the final byte comparison requires the writer to
        // emit this field again.
        out.writeInt32(1, 0);
        out.writeByteArray(8, inner.toByteArray());
        out.writeInt32(20, 300);
        out.writeFixed32(21, 0xCAFE);
        out.writeByteArray(22, new byte[] {1, 2, 3});
        out.flush();
        byte[] original = outer.toByteArray();

        Reg2V5RspArgs got = ProtoEntity.builderOf(new Reg2V5RspArgs()).parseFrom(original);

        assertEquals(0, got.getStatusCode());
        Reg2RspCredential credential = got.getCredentials().get(0);
        assertEquals("a.example", credential.getDomain());
        // Field 9 has tag 9 << 3 = 72, which fits in one byte, and its value takes six varint
        // bytes, so the total is 1 + 6 = 7.
        assertEquals(1 + 6, credential.getUnknownFields().getSerializedSize());
        // Field 20 has a two-byte tag (160) and 300 takes two varint bytes, giving 4. Field 21 has
        // a two-byte tag and four fixed bytes, giving 6. Field 22 has a two-byte tag, one length
        // byte and three data bytes, giving 6.
        assertEquals(4 + 6 + 6, got.getUnknownFields().getSerializedSize());
        // Byte equality requires the unknown fields to be written back after the known ones and in
        // the order they were read, as in the input.
        assertArrayEquals(original, ProtoEntity.builderOf(got).toByteArray());
    }
}
