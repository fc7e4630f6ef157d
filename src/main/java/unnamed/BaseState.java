/*
 * Supplies closeFinally, which closes a resource once the block using it has ended.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class BaseState {
  // Closes after a failure without hiding it: a failed close is added to it as suppressed.
  public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
    // Without an earlier failure, a close error simply propagates as the thrown exception.
    if (cause == null) {
      closeable.close();
      return;
    }
    try {
      closeable.close();
    } catch (Throwable closeFailure) {
      cause.addSuppressed(closeFailure);
    }
  }
}
