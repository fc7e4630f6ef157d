/*
 * Immutable entry; outputPrefix is the given array, held without a copy, and
 * PrimitiveSet.getPrimitive matches entries on its contents.
 */
package unnamed;

// Primitive set entry: the primitive, its output prefix and the key id.
public final class PrimitiveEntry {
  public final Object primitive;
  public final byte[] outputPrefix;
  public final int keyId;

  public PrimitiveEntry(Object primitive, byte[] outputPrefix, int keyId) {
    this.primitive = primitive;
    this.outputPrefix = outputPrefix;
    this.keyId = keyId;
  }
}
