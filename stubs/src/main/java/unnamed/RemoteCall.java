// Stand-in for Play services' RemoteCall: a call run against the connected client.
package unnamed;

public interface RemoteCall {
  void accept(Object client, Object taskSource);
}
