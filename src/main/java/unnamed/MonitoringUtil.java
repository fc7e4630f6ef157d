/*
 * Shared monitoring constants, plus the builder of the keyset info map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// Monitoring helpers: the output prefix of raw keys, and the logger that logs nothing.
public final class MonitoringUtil {
  public static final byte[] RAW_PREFIX = new byte[0];
  public static final MonitoringLogger DO_NOTHING_LOGGER = new MonitoringLogger() {};

  // Keyset info for monitoring: the annotations plus the primary key id.
  public static Map<String, Object> getMonitoringKeysetInfo(PrimitiveSet primitiveSet) {
    // Copying into a new map leaves the annotations untouched; e.g. annotations {a=b} with primary
    // key id 42 give {a=b, primaryKeyId=42}.
    Map<String, Object> info = new HashMap<>(primitiveSet.annotations.entries);
    if (primitiveSet.primary != null) {
      info.put("primaryKeyId", primitiveSet.primary.keyId);
    }
    return info;
  }
}
