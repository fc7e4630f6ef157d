package unnamed;

// The type of MainActivity's unused extraState field.
public final class ActivityState {}
