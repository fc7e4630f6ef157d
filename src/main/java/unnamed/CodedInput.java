/*
 * Skips over protobuf wire-format fields without decoding them: each tag is read as a varint and
 * its payload is passed according to the wire type, recursing for groups. Every advance of the
 * shared pos goes through skip's bounds check, so truncated input becomes ProtoIoException.
 */
package unnamed;

// Reads the protobuf wire format from a byte array.
public final class CodedInput {
  public final byte[] buf;
  public int pos;

  public CodedInput(byte[] buf) {
    this.buf = buf;
  }

  // Skips fields to the end of input (endTag 0) or up to the group's end tag.
  public void skipFields(int endTag) throws ProtoIoException {
    while (endTag != 0 || pos < buf.length) {
      int tag = (int) readVarint();
      if (tag >>> 3 == 0) {
        throw new ProtoIoException("Protocol message contained an invalid tag (zero).");
      }
      if (tag == endTag) {
        return;
      }
      switch (tag & 7) {
        case 0 -> readVarint();
        case 1 -> skip(8);
        case 2 -> skip((int) readVarint());
        // A start-group tag plus one is its matching end tag, e.g. 0x0B (field 1) expects 0x0C.
        case 3 -> skipFields(tag + 1);
        case 4 -> throw new ProtoIoException("Protocol message end-group tag did not match expected tag.");
        case 5 -> skip(4);
        default -> throw new InvalidWireTypeException();
      }
    }
  }

  public long readVarint() throws ProtoIoException {
    long value = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      skip(1);
      byte b = buf[pos - 1];
      // Seven bits per byte, lowest group first: 0xAC 0x02 gives 44 + (2 << 7) = 300.
      value |= (long) (b & 0x7f) << shift;
      if (b >= 0) {
        return value;
      }
    }
    throw new ProtoIoException("CodedInputStream encountered a malformed varint.");
  }

  public void skip(int n) throws ProtoIoException {
    // Subtracting avoids overflow in pos + n; a negative n comes from a large varint length cast
    // to int.
    if (n < 0 || n > buf.length - pos) {
      throw new ProtoIoException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
    pos += n;
  }
}
