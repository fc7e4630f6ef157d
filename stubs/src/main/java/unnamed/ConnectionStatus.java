// Stand-in for Play services' ConnectionResult.
package unnamed;

/**
 * Code only; no resolution intent.
 */
public final class ConnectionStatus {
  public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);
  public final int statusCode;

  public ConnectionStatus(int statusCode) {
    this.statusCode = statusCode;
  }
}
