package unnamed;

// The push service's answer to a registration; the app reads nothing from it.
public final class PushRegistrationResult {}
