/*
 * A ByteSequence that keeps the given array itself, without copying, so later changes to that
 * array show through.
 */
package unnamed;

public final class LiteralBytes extends ByteSequence {
  public final byte[] bytes;

  public LiteralBytes(byte[] bytes) {
    this.bytes = bytes;
  }
}
