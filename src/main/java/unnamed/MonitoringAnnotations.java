/*
 * Immutable reference to an annotation map; the map is held as given, not copied.
 */
package unnamed;

import java.util.Map;

// Monitoring annotations of a keyset.
public final class MonitoringAnnotations {
  public final Map<String, String> entries;

  public MonitoringAnnotations(Map<String, String> entries) {
    this.entries = entries;
  }
}
