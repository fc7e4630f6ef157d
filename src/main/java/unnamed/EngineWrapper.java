/*
 * Looks up javax.crypto Cipher instances, optionally from a fixed provider, using
 * CryptoErrors.rethrow so that callers need no throws clause.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import javax.crypto.Cipher;

public class EngineWrapper {
  // The cipher from this provider, or from the default lookup when it is null. A
  // GeneralSecurityException goes out undeclared.
  public Cipher createInstance(String transformation, Provider provider) {
    try {
      return provider == null
          ? Cipher.getInstance(transformation)
          : Cipher.getInstance(transformation, provider);
    } catch (GeneralSecurityException e) {
      // A NoSuchAlgorithmException or NoSuchPaddingException from the lookup leaves here
      // unchanged, for the caller to catch.
      throw CryptoErrors.rethrow(e);
    }
  }
}
