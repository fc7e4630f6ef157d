/*
 * A callback that handles one method call and reports its outcome through the given result sink.
 */
package unnamed;

public interface RequestHandler {
  void handleRequest(MethodCallData methodCall, MethodResultSink methodResultSink);
}
