package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class TinkAeadWrapper implements w1 {
  public final s5 primitiveSet;

  public final ig encryptLogger;
  public final ig decryptLogger;

  public TinkAeadWrapper(s5 primitiveSet) {
    ig logger = ys0.b;
    this.primitiveSet = primitiveSet;
    if (!((j40) primitiveSet.j).a.isEmpty()) {
      r40 monitoringClient = (r40) s40.b.a.get();
      if (monitoringClient == null) {
        monitoringClient = s40.c;
      }
      ys0.x(primitiveSet);
      monitoringClient.getClass();
      this.encryptLogger = logger;
      this.decryptLogger = logger;
      return;
    }
    this.encryptLogger = logger;
    this.decryptLogger = logger;
  }

  @Override
  public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    ig logger = this.encryptLogger;
    s90 primary = (s90) this.primitiveSet.i;
    try {
      byte[] prefix = primary.c;
      byte[] result = oh.e(prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
          ((w1) primary.b).a(plaintext, associatedData));
      int keyId = primary.f;
      int length = plaintext.length;
      logger.getClass();
      return result;
    } catch (GeneralSecurityException e) {
      logger.getClass();
      throw e;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final byte[] b(byte[] ciphertext, byte[] associatedData) {
    int length = ciphertext.length;
    s5 primitiveSet = this.primitiveSet;
    ig logger = this.decryptLogger;
    if (length > 5) {
      byte[] prefix = Arrays.copyOf(ciphertext, 5);
      byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
      for (s90 entry : (List<s90>) primitiveSet.t(prefix)) {
        try {
          // Lets the catch below compile; the primitive may throw it undeclared.
          if (false) {
            throw (GeneralSecurityException) null;
          }
          byte[] result = ((w1) entry.b).b(ciphertextNoPrefix, associatedData);
          logger.getClass();
          return result;
        } catch (GeneralSecurityException e) {
          b2.a.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
        }
      }
    }
    for (s90 entry : (List<s90>) primitiveSet.t(ys0.a)) {
      try {
        if (false) {
          throw (GeneralSecurityException) null;
        }
        byte[] result = ((w1) entry.b).b(ciphertext, associatedData);
        logger.getClass();
        return result;
      } catch (GeneralSecurityException ignored) {
      }
    }
    logger.getClass();
    d0.q("decryption failed");
    return null;
  }
}
