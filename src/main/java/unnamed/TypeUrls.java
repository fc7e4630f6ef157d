/*
 * Wraps a URL string in a KeyTypeUrl without checking its format.
 */
package unnamed;

public final class TypeUrls {
  public static KeyTypeUrl fromString(String url) {
    return new KeyTypeUrl(url);
  }
}
