package unnamed;

import java.io.ByteArrayOutputStream;

public final class oh {
  // The arrays joined in order.
  public static byte[] e(byte[]... chunks) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] chunk : chunks) {
      out.write(chunk, 0, chunk.length);
    }
    return out.toByteArray();
  }
}
