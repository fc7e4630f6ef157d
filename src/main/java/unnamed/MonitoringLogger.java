package unnamed;

// Monitoring logger of a primitive's calls.
public interface MonitoringLogger {
}
