/*
 * A mutable holder for two public strings; both start as null.
 */
package unnamed;

public final class StringPair {
  public String first;
  public String second;
}
