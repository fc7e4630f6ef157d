package unnamed;

// Immutable bytes, as protobuf's ByteString.
public abstract class ByteSequence {
}
