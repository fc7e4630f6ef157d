/*
 * Combines a set of AEAD primitives into one. Encryption uses the primary entry and prepends its
 * output prefix. Decryption looks up candidate keys by the ciphertext's first five bytes, then
 * tries entries filed under the raw prefix against the whole ciphertext. Both loggers are set to
 * the do-nothing logger in either constructor branch.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class TinkAeadWrapper implements Aead {
  public final PrimitiveSet primitiveSet;

  public final MonitoringLogger encryptLogger;
  public final MonitoringLogger decryptLogger;

  public TinkAeadWrapper(PrimitiveSet primitiveSet) {
    MonitoringLogger logger = MonitoringUtil.DO_NOTHING_LOGGER;
    this.primitiveSet = primitiveSet;
    // With annotations present, the monitoring client is looked up, falling back to the do-nothing
    // client, but the loggers are still the do-nothing logger.
    if (!primitiveSet.annotations.entries.isEmpty()) {
      MonitoringClient monitoringClient = MonitoringRegistry.GLOBAL_INSTANCE.monitoringClient.get();
      if (monitoringClient == null) {
        monitoringClient = MonitoringRegistry.DO_NOTHING_CLIENT;
      }
      MonitoringUtil.getMonitoringKeysetInfo(primitiveSet);
      monitoringClient.getClass();
      this.encryptLogger = logger;
      this.decryptLogger = logger;
      return;
    }
    this.encryptLogger = logger;
    this.decryptLogger = logger;
  }

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    MonitoringLogger logger = this.encryptLogger;
    PrimitiveEntry primary = this.primitiveSet.primary;
    try {
      byte[] prefix = primary.outputPrefix;
      // The prefix is copied before concatenation, and a null prefix is passed through as null.
      byte[] result = Bytes.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length),
          ((Aead) primary.primitive).encrypt(plaintext, associatedData));
      logger.getClass();
      return result;
    } catch (GeneralSecurityException e) {
      logger.getClass();
      throw e;
    }
  }

  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
    int length = ciphertext.length;
    PrimitiveSet primitiveSet = this.primitiveSet;
    MonitoringLogger logger = this.decryptLogger;
    // Only ciphertexts longer than five bytes are split. A 30-byte input yields a 5-byte prefix
    // and 25 bytes for the matching keys, while an input of five bytes or fewer goes straight to
    // the raw entries.
    if (length > 5) {
      byte[] prefix = Arrays.copyOf(ciphertext, 5);
      byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
      for (PrimitiveEntry entry : primitiveSet.getPrimitive(prefix)) {
        try {
          byte[] result = ((Aead) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
          logger.getClass();
          return result;
        } catch (GeneralSecurityException e) {
          // A failing key is logged and the next entry with the same prefix is tried.
          AeadWrapperLogger.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
        }
      }
    }
    // Raw entries receive the full ciphertext, including the five bytes that were tried as a
    // prefix.
    for (PrimitiveEntry entry : primitiveSet.getPrimitive(MonitoringUtil.RAW_PREFIX)) {
      try {
        byte[] result = ((Aead) entry.primitive).decrypt(ciphertext, associatedData);
        logger.getClass();
        return result;
      } catch (GeneralSecurityException ignored) {
      }
    }
    logger.getClass();
    // Reached only when no prefixed or raw entry could decrypt.
    CryptoErrors.fail("decryption failed");
    return null;
  }
}
