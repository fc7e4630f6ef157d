/*
 * Tests the hand-written message class RequestProto by reading its private fields with reflection.
 * Setters must store converted numbers, raise presence bits and keep one payload at a time.
 * parseFrom must accept each standard wire type, including a group, and must reject malformed
 * streams. An invalid wire type must raise its own exception, and every other failure must stay a
 * plain ProtoIoException.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RequestProtoTest {
  static Object field(RequestProto m, String name) throws Exception {
    Field f = RequestProto.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(m);
  }

  @Test
  public void setsFieldsAndPayloadCase() throws Exception {
    RequestProto m = RequestProto.newBuilder().instance;
    // The stored numbers differ from those passed: setKind(3) stores 2 in kind_ and setVariant(b)
    // stores 1. After the three setters, bitField0_ is 7.
    RequestProto.setKind(m, 3);
    RequestProto.setHeader(m, new RequestHeader());
    RequestProto.setVariant(m, RequestVariant.b);
    assertEquals(2, field(m, "kind_"));
    assertEquals(1, field(m, "variant_"));
    assertEquals(7, field(m, "bitField0_"));
    Payload7 payload = new Payload7();
    RequestProto.setPayload7(m, payload);
    assertSame(payload, m.getPayload7());
    // Setting payload 6 displaces payload 7, so getPayload7 falls back to the default instance.
    RequestProto.setPayload6(m, new Payload6());
    assertSame(Payload7.getDefaultInstance(), m.getPayload7());
    RequestProto.setPayload4(m, new Payload4());
    // payloadCase_ records which payload was set last, 4 here.
    assertEquals(4, field(m, "payloadCase_"));
    assertTrue(new SettingsProto().createBuilder() instanceof SettingsProtoBuilder);
  }

  @Test
  public void parseFromChecksWireFormat() throws Exception {
    // varint, fixed64, bytes, a group holding a varint, fixed32
    byte[] ok = {8, -106, 1, 17, 1, 2, 3, 4, 5, 6, 7, 8, 26, 2, 97, 98, 35, 8, 1, 36, 45, 1, 2, 3, 4};
    RequestProto m = RequestProto.parseFrom(ok);
    // Each parse, even of empty input, gives a distinct message object, not a shared one.
    assertNotSame(RequestProto.parseFrom(new byte[0]), m);
    // None of the parsed fields sets kind_, which stays at 0.
    assertEquals(0, field(m, "kind_"));
    // Tag 14 carries wire type 6, which no field may use, so the dedicated exception is raised.
    assertThrows(InvalidWireTypeException.class, () -> RequestProto.parseFrom(new byte[] {14, 0}));
    // These inputs are truncated varints, lengths and fixed-width values, an unbalanced group
    // start or end, and a zero tag. Each must fail as a plain ProtoIoException.
    for (byte[] bad : new byte[][] {{-128}, {26, 5, 1}, {17, 1}, {35}, {36}, {0}}) {
      Exception e = assertThrows(ProtoIoException.class, () -> RequestProto.parseFrom(bad));
      assertFalse(e instanceof InvalidWireTypeException);
    }
  }
}
