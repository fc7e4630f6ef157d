package unnamed;

public final class h01 {}
