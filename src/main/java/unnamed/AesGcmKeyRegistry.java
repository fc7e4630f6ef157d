/*
 * Builds four static bindings for the AES-GCM key type once, when the class loads: a manager over
 * AesGcmSettings, a format and a template sharing one type URL, and a binding to AesGcmKeyValue.
 */
package unnamed;

public abstract class AesGcmKeyRegistry {
  public static final KeyTypeManagerWrapper keyTypeManager;

  public static final KeyTemplateWrapper keyFormat;

  public static final KeyClassBinding keyManagerFactory;

  public static final KeyTemplateBinding keyTemplate;

  static {
    // Type URL shared by the format and template bindings.
    KeyTypeUrl keyTypeUrl = TypeUrls.fromString("type.googleapis.com/google.crypto.tink.AesGcmKey");
    keyTypeManager = new KeyTypeManagerWrapper(AesGcmSettings.class);
    keyFormat = new KeyTemplateWrapper(keyTypeUrl);
    keyManagerFactory = new KeyClassBinding(AesGcmKeyValue.class);
    keyTemplate = new KeyTemplateBinding(keyTypeUrl, new IntArrayHolder(5));
  }

  public AesGcmKeyRegistry() {
  }
}
