/*
 * Immutable bundle of a mode, two flags, a minimum and a maximum, all fixed at construction so the
 * shared defaults cannot change.
 */
package unnamed;

// UpdateHandler's default configuration values.
public final class Options {
  public final int mode;
  public final boolean first;
  public final boolean second;
  public final int minimum;
  public final int maximum;

  public Options(int mode, boolean first, boolean second, int minimum, int maximum) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.minimum = minimum;
    this.maximum = maximum;
  }
}
