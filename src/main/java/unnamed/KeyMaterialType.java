/*
 * The kinds of key material recorded in KeyData.keyMaterialType.
 */
package unnamed;

public enum KeyMaterialType {
  SYMMETRIC,
  REMOTE
}
