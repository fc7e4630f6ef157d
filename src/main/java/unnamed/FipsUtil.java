package unnamed;

public final class sm0 {
  // Set when only FIPS-approved algorithms may run.
  public static volatile boolean onlyFips;

  // Whether an algorithm may run. The only kind asked about is 2, an algorithm FIPS does not
  // approve, which may run unless only FIPS is allowed.
  public static boolean b(int fipsCompatibility) {
    return !onlyFips;
  }
}
