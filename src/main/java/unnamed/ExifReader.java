/*
 * Opens a file's EXIF data once, at construction, and answers attribute lookups by wrapping each
 * value it finds in an ExifEntry. A read failure leaves exif null, and after that every lookup
 * returns null, as it also does for an absent tag.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteOrder;

// Reads a file's EXIF attributes; a file that cannot be read has none.
public final class ExifReader {
  public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
  public final ExifInterface exif;

  public ExifReader(File file) {
    ExifInterface exif;
    try {
      exif = new ExifInterface(file.getPath());
    } catch (IOException e) {
      exif = null;
    }
    this.exif = exif;
  }

  public ExifEntry getAttribute(String tag) {
    String value = exif == null ? null : exif.getAttribute(tag);
    return value == null ? null : new ExifEntry(value);
  }
}
