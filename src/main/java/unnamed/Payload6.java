package unnamed;

public final class c51 {}
