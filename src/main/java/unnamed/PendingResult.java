package unnamed;

// The pending result of a ResultActivityHost.
public final class PendingResult {}
