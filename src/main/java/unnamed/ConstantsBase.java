/*
 * Holds DEFAULT_FLAGS, a flags value of zero, on an abstract Marker base.
 */
package unnamed;

public abstract class ConstantsBase extends BaseHolder implements
  Marker {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }
}
