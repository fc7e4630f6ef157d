// Stand-in for Play services' TaskCompletionSource.
package unnamed;

public interface TaskSource {
  /**
   * TaskCompletionSource also has setException and getTask, which are missing here.
   */
  void setResult(Object result);
}
