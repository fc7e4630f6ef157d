/*
 * A lite protobuf message with an int kind, a header, a variant number and a oneof payload holding
 * Payload4, Payload6 or Payload7. Static setters write fields directly on a given message and mark
 * presence in bitField0_ or in payloadCase_. dynamicMethod answers the protobuf runtime's requests
 * for schema info, new instances, builders and the default instance.
 */
package unnamed;

public final class RequestProto extends GeneratedMessageLite {
  private static final RequestProto DEFAULT_INSTANCE;
  /**
   * Presence bits: 1 marks kind, 2 marks header and 4 marks variant.
   */
  private int bitField0_;
  private Object payload_;
  private int kind_;
  private RequestHeader header_;
  private int variant_;
  /**
   * Zero means no payload is set; 4, 6 or 7 says which type payload_ holds. Setting one payload
   * replaces whichever was set before.
   */
  private int payloadCase_ = 0;

  static {
    RequestProto requestProto = new RequestProto();
    DEFAULT_INSTANCE = requestProto;
    GeneratedMessageLite.registerDefaultInstance(RequestProto.class, requestProto);
  }

  public static void setPayload7(RequestProto message, Payload7 payload) {
    message.payload_ = payload;
    message.payloadCase_ = 7;
  }

  public static void setPayload6(RequestProto message, Payload6 payload) {
    message.payload_ = payload;
    message.payloadCase_ = 6;
  }

  public static void setKind(RequestProto message, int kind) {
    // The value is stored minus one, so setKind(message, 3) stores 2.
    message.kind_ = kind - 1;
    message.bitField0_ |= 1;
  }

  public static RequestProtoBuilder newBuilder() {
    return (RequestProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static RequestProto parseFrom(byte[] bytes) throws ProtoIoException {
    return (RequestProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static void setVariant(RequestProto message, RequestVariant variant) {
    message.variant_ = variant.number;
    message.bitField0_ |= 4;
  }

  public static void setHeader(RequestProto message, RequestHeader header) {
    message.header_ = header;
    message.bitField0_ |= 2;
  }

  public static void setPayload4(RequestProto message, Payload4 payload) {
    message.payload_ = payload;
    message.payloadCase_ = 4;
  }

  @Override
  public final Object dynamicMethod(int i) {
    // The operation code is shifted down by one. Code 1 returns byte 1, 3 returns schema info, 4 a
    // new message, 5 a builder and 6 the default instance. Code 2 and anything above 6 reach throw
    // null and raise NullPointerException.
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 == 2) {
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifier.c, "", Payload4.class, "", EnumVerifier.e, Payload6.class, Payload7.class});
      }
      if (i2 == 3) {
        return new RequestProto();
      }
      if (i2 == 4) {
        return new RequestProtoBuilder(DEFAULT_INSTANCE);
      }
      if (i2 != 5) {
        throw null;
      }
      return DEFAULT_INSTANCE;
    }
    return (byte) 1;
  }

  public final Payload7 getPayload7() {
    // Returns the default Payload7 when another payload or none is set, so the result is never
    // null from this branch.
    if (payloadCase_ == 7) {
      return (Payload7) payload_;
    }
    return Payload7.getDefaultInstance();
  }
}
