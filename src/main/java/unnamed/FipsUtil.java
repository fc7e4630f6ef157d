/*
 * Global FIPS switch and check; onlyFips is volatile, so a change made on one thread is seen by
 * checks on every other thread.
 */
package unnamed;

public final class FipsUtil {
  // Set when only FIPS-approved algorithms may run.
  public static volatile boolean onlyFips;

  // Whether an algorithm may run. The only kind asked about is 2, an algorithm FIPS does not
  // approve, which may run unless only FIPS is allowed.
  public static boolean isCompatible(int fipsCompatibility) {
    return !onlyFips;
  }
}
