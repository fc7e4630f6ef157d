/*
 * Mutable key record set through static setters; typeUrl starts as an empty string, while value
 * and keyMaterialType stay null until they are set.
 */
package unnamed;

// A serialized key: its type URL, its bytes and its material type.
public final class KeyData {
  public String typeUrl = "";
  public ByteSequence value;
  public KeyMaterialType keyMaterialType;

  public static KeyDataBuilder newBuilder() {
    return new KeyDataBuilder();
  }

  public static void setTypeUrl(KeyData data, String typeUrl) {
    data.typeUrl = typeUrl;
  }

  public static void setValue(KeyData data, ByteSequence value) {
    data.value = value;
  }

  public static void setKeyMaterialType(KeyData data, KeyMaterialType type) {
    data.keyMaterialType = type;
  }
}
