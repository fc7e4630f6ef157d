// Stand-in for Flutter's SystemUiOverlay.
package unnamed;

public enum SystemUiOverlay {
  TOP_OVERLAYS,
  BOTTOM_OVERLAYS
}
