/*
 * Immutable pairing of a type URL with the IntArrayHolder whose kind number selects the parse
 * function.
 */
package unnamed;

// Parser binding for the keys of a type URL, with its parse function.
public final class KeyTemplateBinding {
  public final KeyTypeUrl typeUrl;
  public final IntArrayHolder parser;

  public KeyTemplateBinding(KeyTypeUrl typeUrl, IntArrayHolder parser) {
    this.typeUrl = typeUrl;
    this.parser = parser;
  }
}
