// Stand-in for Flutter's HapticFeedbackType switch mapping: the type's index in the engine's order.
package unnamed;

public final class HapticTypes {
  public static int toIndex(int type) {
    return type;
  }
}
