// Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks.
package unnamed;

public interface ConnectionResultListener {
  void onConnectionResult(ConnectionStatus status);
}
