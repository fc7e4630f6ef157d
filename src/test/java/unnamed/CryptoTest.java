/*
 * Checks four crypto pieces against fixed data. AesCtrCipher is checked against a published
 * AES-CTR block and for its constructor limits. TinkAeadWrapper's prefix routing is tested with a
 * toy AEAD whose output is a tag byte plus the plaintext. UpdateHandler.serializeKey runs through
 * a fake key manager whose format bytes are the key itself, and a spy engine records the order in
 * which getCipherInstance tries JCA providers. KEY and PT serve both the CTR and the ECB checks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.security.*;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class CryptoTest {
  static byte[] hex(String s) {
    return HexFormat.of().parseHex(s);
  }

  // NIST SP 800-38A key and first plaintext block.
  static final byte[] KEY = hex("2b7e151628aed2a6abf7158809cf4f3c");
  static final byte[] PT = hex("6bc1bee22e409f96e93d7e117393172a");

  @Test
  public void aesCtrMatchesNistF51() {
    AesCtrCipher c = new AesCtrCipher(KEY, 16);
    byte[] iv = hex("f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff");
    byte[] ct = new byte[16], back = new byte[16];
    // The last argument is true on the way in and false on the way back. With the same IV, the
    // second call must restore PT, since CTR applies the same keystream in both directions.
    c.crypt(PT, 0, 16, ct, 0, iv, true);
    assertArrayEquals(hex("874d6191b620e3261bef6864990db6ce"), ct);
    c.crypt(ct, 0, 16, back, 0, iv, false);
    assertArrayEquals(PT, back);
    // A 24-byte key is refused here while the 16-byte KEY passes. The second argument admits 16
    // but not 11 or 17.
    assertThrows(GeneralSecurityException.class, () -> new AesCtrCipher(new byte[24], 16));
    assertThrows(GeneralSecurityException.class, () -> new AesCtrCipher(KEY, 11));
    assertThrows(GeneralSecurityException.class, () -> new AesCtrCipher(KEY, 17));
  }

  // A toy AEAD: the ciphertext is its tag byte, then the plaintext.
  static Aead tagged(int tag) {
    return new Aead() {
      public byte[] encrypt(byte[] p, byte[] ad) {
        return Bytes.concat(new byte[] {(byte) tag}, p);
      }

      public byte[] decrypt(byte[] c, byte[] ad) throws GeneralSecurityException {
        // The associated data is ignored; only a wrong first byte makes this AEAD throw, which is
        // what lets the wrapper tell entries with the same prefix apart.
        if (c[0] != tag) throw new GeneralSecurityException();
        return Arrays.copyOfRange(c, 1, c.length);
      }
    };
  }

  @Test
  public void aeadWrapperPrefixes() throws Exception {
    byte[] p = {1, 0, 0, 0, 7}, m = {9};
    // All prefixed entries share the five-byte prefix p, so entries 7 and 8 cannot be told apart
    // by prefix and must be tried in turn.
    PrimitiveEntry primary = new PrimitiveEntry(tagged(1), p, 7);
    TinkAeadWrapper w = new TinkAeadWrapper(new PrimitiveSet(primary, new MonitoringAnnotations(Map.of()),
        primary, new PrimitiveEntry(tagged(2), p, 8), new PrimitiveEntry(tagged(3), MonitoringUtil.RAW_PREFIX, 9)));
    // Only the primary encrypts: its prefix p, then tagged(1)'s output {1, 9}.
    byte[] ct = w.encrypt(m, null);
    assertArrayEquals(Bytes.concat(p, new byte[] {1, 9}), ct);
    assertArrayEquals(m, w.decrypt(ct, null));
    // Same prefix but tag 2: the primary's decrypt throws, and the entry with id 8 recovers {9}.
    assertArrayEquals(m, w.decrypt(Bytes.concat(p, new byte[] {2, 9}), null));
    // Raw entries get the whole ciphertext.
    assertArrayEquals(p, w.decrypt(Bytes.concat(new byte[] {3}, p), null));
    // Tag 3 behind prefix p: both prefixed entries reject it, and the raw entry sees first byte 1,
    // not 3. Every candidate fails, so the wrapper's own message comes out.
    assertEquals("decryption failed", assertThrows(GeneralSecurityException.class,
        () -> w.decrypt(Bytes.concat(p, new byte[] {3, 9}), null)).getMessage());
  }

  // The format is the key; its first byte is the size it claims.
  static InternalKeyManager manager(int materialType) {
    // Aead is the only primitive class this manager maps; materialType is passed through and
    // becomes the KeyData's KeyMaterialType.
    return new InternalKeyManager(Map.of(Aead.class, "f"), materialType) {
      public KeyTemplateFactory keyFactory() {
        return new KeyTemplateFactory() {
          public ProtoMessage parseKeyFormat(ByteSequence f) throws ProtoIoException {
            byte[] b = ((LiteralBytes) f).bytes;
            // An empty format throws here, and serializeKey reports it as a
            // GeneralSecurityException with the message Unexpected proto.
            if (b.length == 0) throw new ProtoIoException("empty");
            return new GeneratedMessage() {
              // The claimed size is the first byte. So {3, 7, 7} claims 3 and writes 3 bytes,
              // while {4, 7, 7} claims 4 but writes only 3.
              public int computeSerializedSize(MessageSchema s) { return b[0]; }

              public void writeTo(CodedOutput o) throws IOException { o.write(b); }
            };
          }

          public void validateKeyFormat(ProtoMessage f) {}

          public ProtoMessage createKey(ProtoMessage f) { return f; }
        };
      }

      public String getKeyType() { return "url"; }
    };
  }

  @Test
  public void serializeKey() throws Exception {
    byte[] key = {3, 7, 7};
    // Material type 9 comes back as REMOTE and 1 as SYMMETRIC, and the key bytes come back
    // unchanged as the KeyData value.
    KeyData d = new UpdateHandler(manager(9), Aead.class).serializeKey(new LiteralBytes(key));
    assertEquals("url", d.typeUrl);
    assertArrayEquals(key, ((LiteralBytes) d.value).bytes);
    assertEquals(KeyMaterialType.REMOTE, d.keyMaterialType);
    UpdateHandler h = new UpdateHandler(manager(1), Void.class);
    assertEquals(KeyMaterialType.SYMMETRIC, h.serializeKey(new LiteralBytes(key)).keyMaterialType);
    // The claimed size of 4 disagrees with the 3 bytes written, and serializeKey throws
    // IllegalStateException on that mismatch.
    assertThrows(IllegalStateException.class,
        () -> h.serializeKey(new LiteralBytes(new byte[] {4, 7, 7})));
    assertEquals("Unexpected proto", assertThrows(GeneralSecurityException.class,
        () -> h.serializeKey(new LiteralBytes(new byte[0]))).getMessage());
    // String.class is refused at construction, while Void.class, above, is accepted.
    assertThrows(IllegalArgumentException.class, () -> new UpdateHandler(manager(1), String.class));
  }

  @Test
  public void cipherInstanceProviders() throws Exception {
    List<String> tried = new ArrayList<>();
    // Records each provider that getCipherInstance asks, with "default" for the null-provider
    // lookup, then lets the normal engine answer.
    EngineWrapper spy = new EngineWrapper() {
      public Cipher createInstance(String t, Provider p) {
        tried.add(p == null ? "default" : p.getName());
        return super.createInstance(t, p);
      }
    };
    // Providers without ciphers: both fail, so the default lookup serves.
    Security.addProvider(new Provider("AndroidOpenSSL", "1", "") {});
    Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "") {});
    // The spy shows the order: GmsCore_OpenSSL first, then AndroidOpenSSL, then the default lookup
    // once both have failed.
    Cipher c = (Cipher) new UpdateHandler(0, spy).getCipherInstance("AES/ECB/NoPadding");
    // Security's provider list is global to the JVM, so the empty providers are removed before any
    // assertion can fail and leave them behind for other tests.
    Security.removeProvider("AndroidOpenSSL");
    Security.removeProvider("GmsCore_OpenSSL");
    assertEquals(List.of("GmsCore_OpenSSL", "AndroidOpenSSL", "default"), tried);
    // The Cipher returned by the default lookup must still give the known AES-128 ECB block for
    // KEY and PT.
    c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
    assertArrayEquals(hex("3ad77bb40d7a3660a89ecaf32466ef97"), c.doFinal(PT)); // F.1.1
  }
}
