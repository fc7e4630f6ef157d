// Stand-in for the Play services API client a call is made through.
package unnamed;

public interface ClientApi {}
