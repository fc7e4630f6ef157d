package unnamed;

/**
 * Thrown when detecting an invalid wire type.
 */
public final class InvalidWireTypeException extends ProtoIoException {
  /**
   * The message is fixed; no cause or tag value is attached.
   */
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
