package unnamed;

public final class o41 {}
