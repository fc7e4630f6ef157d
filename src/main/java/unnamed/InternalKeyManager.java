/*
 * Base for a key type's manager: subclasses supply the key type string and a factory for new keys,
 * while the constructor fixes the primitive factories and the material type.
 */
package unnamed;

import java.util.Map;

// Manager of one key type, supplied by the crypto library's caller.
public abstract class InternalKeyManager {
  // Primitive class -> the factory making that primitive from a key.
  public final Map<Class<?>, ?> primitiveFactories;
  // KeyMaterialType number; 8 and 9 are remote keys.
  public final int keyMaterialType;

  protected InternalKeyManager(Map<Class<?>, ?> primitiveFactories, int keyMaterialType) {
    this.primitiveFactories = primitiveFactories;
    this.keyMaterialType = keyMaterialType;
  }

  public abstract KeyTemplateFactory keyFactory();

  public abstract String getKeyType();
}
