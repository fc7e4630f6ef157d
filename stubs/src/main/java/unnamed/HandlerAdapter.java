// Stand-in for the Flutter engine's platform views channel handler.
package unnamed;

public final class HandlerAdapter implements RequestHandler {
  public final Object delegate;

  public HandlerAdapter(int kind, Object delegate) {
    this.delegate = delegate;
  }

  @Override
  public void handleRequest(MethodCallData methodCall, MethodResultSink result) {
    // Every call gets notImplemented, unlike the engine's real handler.
    result.notImplemented();
  }
}
