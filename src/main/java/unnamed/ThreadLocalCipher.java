/*
 * Gives each thread its own Cipher, because a Cipher keeps state between calls and should not be
 * used by two threads at once; the first get on a thread creates that thread's cipher.
 */
package unnamed;

import javax.crypto.Cipher;

// A cipher per thread. Kind 0, the only one used, is AES/CTR/NoPadding.
public final class ThreadLocalCipher extends ThreadLocal<Cipher> {
  public ThreadLocalCipher(int kind) {
  }

  @Override
  protected Cipher initialValue() {
    // The engine factory prefers the platform's OpenSSL providers.
    return (Cipher) new UpdateHandler(0, new EngineWrapper()).getCipherInstance("AES/CTR/NoPadding");
  }
}
