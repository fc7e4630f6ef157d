/*
 * Immutable wrapper around a type URL string, as TypeUrls.fromString builds it.
 */
package unnamed;

// A key type URL, e.g. type.googleapis.com/google.crypto.tink.AesGcmKey.
public final class KeyTypeUrl {
  public final String value;

  public KeyTypeUrl(String value) {
    this.value = value;
  }
}
