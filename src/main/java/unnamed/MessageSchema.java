/*
 * Per-message-type operations for lite protobuf messages. It covers parsing from a reader or a
 * byte range, merging, freezing, equality, hashing, serialized size, initialization checks and
 * creating new instances.
 */
package unnamed;

public interface MessageSchema {
  void makeImmutable(Object message) ;

  void readFrom(Object message, CodedInput reader) throws ProtoIoException ;

  boolean messagesEqual(GeneratedMessageLite l, GeneratedMessageLite r);

  void mergeFrom(Object prelim, Object message);

  void mergeFromBytes(
      Object message, byte[] bytes, int index, int limit, ExtensionRegistryLite registries) throws ProtoIoException;

  GeneratedMessageLite newMessageInstance();

  boolean isInitialized(Object message);

  int getSerializedSize(GeneratedMessageLite message);

  int computeHashCode(AbstractMessageLite minHashEntry);
}
