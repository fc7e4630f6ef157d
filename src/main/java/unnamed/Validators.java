/*
 * Checks an AES key length and raises any failure through CryptoErrors.rethrow.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class Validators {
  // Only 128-bit and 256-bit AES keys are accepted.
  public static void validateAesKeySize(int sizeInBytes) {
    // The size is in bytes, so 16 and 32 pass, and 24 fails with "invalid key size 192".
    if (sizeInBytes != 16 && sizeInBytes != 32) {
      throw CryptoErrors.rethrow(new InvalidAlgorithmParameterException("invalid key size " + sizeInBytes * 8
          + "; only 128-bit and 256-bit AES keys are supported"));
    }
  }
}
