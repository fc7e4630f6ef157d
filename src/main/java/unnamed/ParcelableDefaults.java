/*
 * Fixes describeContents at 0 for every subclass; being final, it cannot be overridden.
 */
package unnamed;

public abstract class ParcelableDefaults implements ContentsDescriber {
  @Override
  public final int describeContents() {
    return 0;
  }
}
