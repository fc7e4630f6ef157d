package unnamed;

public final class e41 {}
