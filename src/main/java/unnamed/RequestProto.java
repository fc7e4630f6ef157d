package unnamed;

public final class RequestProto extends p11 {
  private static final RequestProto DEFAULT_INSTANCE;
  private int bitField0_;
  private Object payload_;
  private int kind_;
  private e41 header_;
  private int variant_;
  private int payloadCase_ = 0;

  static {
    RequestProto requestProto = new RequestProto();
    DEFAULT_INSTANCE = requestProto;
    p11.f(RequestProto.class, requestProto);
  }

  public static void setPayload7(RequestProto message, r41 payload) {
    message.payload_ = payload;
    message.payloadCase_ = 7;
  }

  public static void setPayload6(RequestProto message, c51 payload) {
    message.payload_ = payload;
    message.payloadCase_ = 6;
  }

  public static void setKind(RequestProto message, int kind) {
    message.kind_ = kind - 1;
    message.bitField0_ |= 1;
  }

  public static z31 newBuilder() {
    return (z31) DEFAULT_INSTANCE.k();
  }

  public static RequestProto parseFrom(byte[] bytes) throws ProtoIoException {
    return (RequestProto) p11.o(DEFAULT_INSTANCE, bytes);
  }

  public static void setVariant(RequestProto message, g41 variant) {
    message.variant_ = variant.g;
    message.bitField0_ |= 4;
  }

  public static void setHeader(RequestProto message, e41 header) {
    message.header_ = header;
    message.bitField0_ |= 2;
  }

  public static void setPayload4(RequestProto message, o41 payload) {
    message.payload_ = payload;
    message.payloadCase_ = 4;
  }

  @Override
  public final Object j(int i) {
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 == 2) {
        return new y21(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", j01.c, "", o41.class, "", j01.e, c51.class, r41.class});
      }
      if (i2 == 3) {
        return new RequestProto();
      }
      if (i2 == 4) {
        return new z31(DEFAULT_INSTANCE);
      }
      if (i2 != 5) {
        throw null;
      }
      return DEFAULT_INSTANCE;
    }
    return (byte) 1;
  }

  public final r41 getPayload7() {
    if (payloadCase_ == 7) {
      return (r41) payload_;
    }
    return r41.q();
  }
}
