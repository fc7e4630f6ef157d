package unnamed;

// Enum verifiers named in the message info objects.
public enum j01 { b, c, e }
