package unnamed;

// Enum verifiers named in the message info objects.
public enum EnumVerifier { b, c, e }
