/*
 * A checked IOException for protobuf read and merge failures, carrying a message and optionally a
 * cause.
 */
package unnamed;

import java.io.IOException;

public class ProtoIoException extends IOException {
  public ProtoIoException(String message) {
    super(message);
  }

  public ProtoIoException(String message, Throwable cause) {
    super(message, cause);
  }
}
