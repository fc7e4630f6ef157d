package unnamed;

public interface MessageSchema {
  void makeImmutable(Object message) ;

  void readFrom(Object message, z01 reader) throws ProtoIoException ;

  boolean messagesEqual(p11 l, p11 r);

  void mergeFrom(Object prelim, Object message);

  void mergeFromBytes(
      Object message, byte[] bytes, int index, int limit, r01 registries) throws ProtoIoException;

  p11 newMessageInstance();

  boolean isInitialized(Object message);

  int getSerializedSize(p11 message);

  int computeHashCode(o01 minHashEntry);
}
