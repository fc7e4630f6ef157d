// Stand-in for the Flutter embedding's render surface state (FlutterSurfaceView's fields).
package unnamed;

import android.view.View;

public final class SurfaceState {
  public final View view;
  public final Object displayListener;
  public io.flutter.embedding.engine.renderer.e renderer;

  public SurfaceState(View view, Object displayListener) {
    this.view = view;
    this.displayListener = displayListener;
  }
}
