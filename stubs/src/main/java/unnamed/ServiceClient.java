// Stand-in for a Play services client: gives the proxy of its connected service.
package unnamed;

public interface ServiceClient {
  ServiceProxy getService();
}
