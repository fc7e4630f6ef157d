// Stand-in for Flutter's MethodChannel.Result.
package unnamed;

public interface MethodResultSink {
  void success(Object result);

  void error(String errorCode, String errorMessage, Object errorDetails);

  void notImplemented();
}
