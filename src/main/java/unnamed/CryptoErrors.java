/*
 * Throws checked exceptions through signatures that do not declare them.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoErrors {
  // Throws a GeneralSecurityException with this message; callers need not declare it.
  public static void fail(String message) {
    throw rethrow(new GeneralSecurityException(message));
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generics are erased, so this cast checks nothing and the original exception propagates; the
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
