// Stand-in for the Flutter embedding's MouseCursorPlugin.
package unnamed;

public final class MouseCursorHandler {
  public static CompactMap systemCursors;
  public final Object cursorView;

  public MouseCursorHandler(Object cursorView) {
    this.cursorView = cursorView;
  }
}
