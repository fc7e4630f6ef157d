// Stand-in for the Flutter embedding's RenderSurface.
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public interface RenderSurface {
  void setRenderer(FlutterRenderer renderer);

  void detachRenderer();

  void resumeRendering();
}
