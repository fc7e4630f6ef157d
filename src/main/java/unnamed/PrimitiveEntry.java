package unnamed;

// Primitive set entry: b the primitive, c its output prefix, f the key id.
public final class s90 {
  public final Object b;
  public final byte[] c;
  public final int f;

  public s90(Object primitive, byte[] outputPrefix, int keyId) {
    this.b = primitive;
    this.c = outputPrefix;
    this.f = keyId;
  }
}
