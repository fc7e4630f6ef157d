/*
 * Authenticated-encryption contract; both calls report failure through the checked
 * GeneralSecurityException, which every caller must handle.
 */
package unnamed;

import java.security.GeneralSecurityException;

// AEAD primitive: encrypts and decrypts, both binding the associated data.
public interface Aead {
  byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

  byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
