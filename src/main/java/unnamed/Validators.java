package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class sp0 {
  // Only 128-bit and 256-bit AES keys are accepted.
  public static void a(int sizeInBytes) {
    if (sizeInBytes != 16 && sizeInBytes != 32) {
      throw d0.rethrow(new InvalidAlgorithmParameterException("invalid key size " + sizeInBytes * 8
          + "; only 128-bit and 256-bit AES keys are supported"));
    }
  }
}
