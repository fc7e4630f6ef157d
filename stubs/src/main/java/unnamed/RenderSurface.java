// Stand-in for the Flutter embedding's RenderSurface.
package unnamed;

public interface RenderSurface {
  void setRenderer(io.flutter.embedding.engine.renderer.e renderer);

  void detachRenderer();

  void resumeRendering();
}
