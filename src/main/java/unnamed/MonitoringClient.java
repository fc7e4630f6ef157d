package unnamed;

// Monitoring client, installed in MonitoringRegistry.GLOBAL_INSTANCE by a host that monitors crypto calls.
public interface MonitoringClient {
}
