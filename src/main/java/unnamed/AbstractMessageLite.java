package unnamed;

public abstract class o01 {}
