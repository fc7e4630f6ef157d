/*
 * Single-method contract returning an int from describeContents.
 */
package unnamed;

public interface ContentsDescriber {
  int describeContents();
}
