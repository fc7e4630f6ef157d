/*
 * Single callback that takes the result as an untyped Object.
 */
package unnamed;

// Receives the result of a launched activity or permission request.
public interface ResultCallback {
  void onResult(Object result);
}
