/*
 * A single mutable flag, false until a reply is recorded.
 */
package unnamed;

// Whether a reply has been sent, so that it is sent once.
public final class ResultHolder {
  public boolean replied;
}
