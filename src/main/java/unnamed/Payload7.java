/*
 * Holds one eagerly created default instance that every caller shares.
 */
package unnamed;

public final class Payload7 {
  private static final Payload7 DEFAULT_INSTANCE = new Payload7();

  public static Payload7 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
