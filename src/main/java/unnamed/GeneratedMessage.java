/*
 * Message base that adds size computation against an optional schema.
 */
package unnamed;

public abstract class GeneratedMessage extends ProtoMessage {
  // The size writeTo will write; a null schema means the message's own.
  public abstract int computeSerializedSize(MessageSchema schema);
}
