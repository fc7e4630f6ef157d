// Stand-in for the Flutter engine's FlutterRenderer: keeps its display listeners.
package io.flutter.embedding.engine.renderer;

import java.util.HashSet;
import java.util.Set;

public final class FlutterRenderer {
  public final Set<Object> displayListeners = new HashSet<>();

  public void addIsDisplayingFlutterUiListener(Object listener) {
    // Only stored here; the real renderer also calls the listener at once when Flutter UI already
    // shows.
    displayListeners.add(listener);
  }

  public void removeIsDisplayingFlutterUiListener(Object listener) {
    displayListeners.remove(listener);
  }
}
