/*
 * Copies byte arrays into a caller's buffer and refuses any write that would pass limit. A refused
 * write copies nothing, and position advances only after a successful copy.
 */
package unnamed;

import java.io.IOException;

// Writes into a flat byte array from position up to limit.
public final class CodedOutput {
  public final byte[] buffer;
  public int position;
  public final int limit;

  public CodedOutput(byte[] buffer, int length) {
    this.buffer = buffer;
    this.limit = length;
  }

  public void write(byte[] bytes) throws IOException {
    if (bytes.length > limit - position) {
      throw new IOException("CodedOutput ran out of space");
    }
    System.arraycopy(bytes, 0, buffer, position, bytes.length);
    position += bytes.length;
  }
}
