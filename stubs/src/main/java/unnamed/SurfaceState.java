// Stand-in for the Flutter embedding's render surface state (FlutterSurfaceView's fields).
package unnamed;

import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class SurfaceState {
  public final View view;
  public final Object displayListener;
  public FlutterRenderer renderer;

  public SurfaceState(View view, Object displayListener) {
    this.view = view;
    this.displayListener = displayListener;
  }
}
