package unnamed;

/**
 * Builds KeyData by editing instance in place. build marks the record shared and hands it out, so
 * copyOnWrite must run before any later edit to keep the returned record unchanged.
 */
public final class KeyDataBuilder {
  public KeyData instance = new KeyData();
  private boolean built;

  // A built message is shared, so a change after build() goes to a copy.
  public void copyOnWrite() {
    if (built) {
      KeyData copy = new KeyData();
      copy.typeUrl = instance.typeUrl;
      copy.value = instance.value;
      copy.keyMaterialType = instance.keyMaterialType;
      instance = copy;
      built = false;
    }
  }

  public KeyData build() {
    built = true;
    return instance;
  }
}
