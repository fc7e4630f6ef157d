package unnamed;

import java.security.GeneralSecurityException;

// AEAD primitive: a encrypts, b decrypts, both binding the associated data.
public interface w1 {
  byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

  byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
