/*
 * One process-wide registry. Its client reference starts null, and AtomicReference lets a client
 * be installed and read across threads without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Monitoring registry: the global one, and the client used while none is installed.
public final class MonitoringRegistry {
  public static final MonitoringRegistry GLOBAL_INSTANCE = new MonitoringRegistry();
  public static final MonitoringClient DO_NOTHING_CLIENT = new MonitoringClient() {};

  public final AtomicReference<MonitoringClient> monitoringClient = new AtomicReference<>();
}
