/*
 * Each constant's number equals its ordinal, so a is 0 and b is 1.
 */
package unnamed;

public enum RequestVariant {
  a, b;

  public final int number = ordinal();
}
