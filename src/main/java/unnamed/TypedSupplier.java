/*
 * Holds one int kind, set once at construction and public to any caller.
 */
package unnamed;

// A supplier chosen by kind; the code only hands it on.
public final class TypedSupplier {
  public final int kind;

  public TypedSupplier(int kind) {
    this.kind = kind;
  }
}
