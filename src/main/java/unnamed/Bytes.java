/*
 * Concatenates byte arrays into a fresh array, e.g. {1, 2} and {3} give {1, 2, 3}; calling it with
 * no arrays gives an empty array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class Bytes {
  // The arrays joined in order.
  public static byte[] concat(byte[]... chunks) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] chunk : chunks) {
      out.write(chunk, 0, chunk.length);
    }
    return out.toByteArray();
  }
}
