/*
 * Wraps an already decoded EXIF attribute string; getIntValue parses it and throws
 * NumberFormatException for non-integer text such as "72/1".
 */
package unnamed;

import java.nio.ByteOrder;

// One EXIF attribute as ExifInterface decodes it.
public final class ExifEntry {
  public final String value;

  public ExifEntry(String value) {
    this.value = value;
  }

  // The value is already decoded, so the byte order is not needed.
  public int getIntValue(ByteOrder byteOrder) {
    return Integer.parseInt(value);
  }
}
