/*
 * Throwing helpers for argument, state and I/O errors; none returns normally, so statements after
 * a call never run.
 */
package unnamed;

import java.io.IOException;

// Each method throws; callers rely on that.
public final class ErrorReporter {
  public static void invalidArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void illegalState(String message) {
    throw new IllegalStateException(message);
  }

  public static void ioError(String message) throws IOException {
    throw new IOException(message);
  }
}
