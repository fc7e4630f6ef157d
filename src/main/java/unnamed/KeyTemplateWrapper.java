/*
 * Immutable holder of one type URL, fixed at construction.
 */
package unnamed;

// Parser binding for the key formats of a type URL.
public final class KeyTemplateWrapper {
  public final KeyTypeUrl typeUrl;

  public KeyTemplateWrapper(KeyTypeUrl typeUrl) {
    this.typeUrl = typeUrl;
  }
}
