/*
 * Immutable holder of one int, set once at construction.
 */
package unnamed;

// Names by number the parse function a KeyTemplateBinding uses.
public final class IntArrayHolder {
  public final int kind;

  public IntArrayHolder(int kind) {
    this.kind = kind;
  }
}
