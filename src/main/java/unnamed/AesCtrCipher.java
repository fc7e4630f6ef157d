/*
 * Encrypts or decrypts a byte range with AES in counter mode, using the calling thread's Cipher
 * from the shared ThreadLocalCipher. The constructor checks the FIPS condition, the key length and
 * the IV length once. crypt then builds a block-sized counter from the IV, re-initialises the
 * thread's cipher, and writes the result into out at outOff.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {
  public final int ivSize;
  public final SecretKeySpec keySpec;

  public static final ThreadLocalCipher cipherThreadLocal = new ThreadLocalCipher(0);

  public final int blockSize;

  public AesCtrCipher(byte[] keyValue, int ivSize) {
    if (!FipsUtil.isCompatible(2)) {
      CryptoErrors.fail("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
      throw null;
    }
    Validators.validateAesKeySize(keyValue.length);
    this.keySpec = new SecretKeySpec(keyValue, "AES");
    blockSize = ((Cipher) cipherThreadLocal.get()).getBlockSize();
      // The IV must be at least 12 bytes and no longer than one cipher block, so a 16-byte block
      // accepts IVs of 12 to 16 bytes.
      if (ivSize < 12 || ivSize > blockSize) {
          CryptoErrors.fail("invalid IV size");
          throw null;
      }
    this.ivSize = ivSize;
  }

  public final void crypt(
          byte[] in, int inOff, int lenIn, byte[] out, int outOff, byte[] iv, boolean doEncrypt) {
    try {
      Cipher cipher = (Cipher) cipherThreadLocal.get();

        IvParameterSpec ivParams;

        byte[] ctr;
        // The counter block takes the first ivSize bytes from iv and leaves the rest zero. A
        // 12-byte IV in a 16-byte block therefore starts with a 4-byte zero tail.
        ctr = new byte[blockSize];
        System.arraycopy(iv, 0, ctr, 0, ivSize);
        ivParams = new IvParameterSpec(ctr);

        SecretKeySpec keySpec2 = this.keySpec;
        // The cipher is re-initialised on every call because one instance is reused per thread and
        // each call brings its own IV.
        if (doEncrypt) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec2, ivParams);
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keySpec2, ivParams);
        }
        // Counter mode adds no padding, so any output length other than lenIn is treated as an
        // error.
        if (cipher.doFinal(in, inOff, lenIn, out, outOff) != lenIn) {
            CryptoErrors.fail("stored output's length does not match input's length");
        }
    } catch (Throwable th) {
        throw rethrow(th);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
