package unnamed;

import java.util.HashMap;
import java.util.Map;

// Monitoring helpers: a the output prefix of raw keys, b the logger that logs nothing.
public final class ys0 {
  public static final byte[] a = new byte[0];
  public static final ig b = new ig() {};

  // Keyset info for monitoring: the annotations plus the primary key id.
  public static Map<String, Object> x(s5 primitiveSet) {
    Map<String, Object> info = new HashMap<>(primitiveSet.j.a);
    if (primitiveSet.i != null) {
      info.put("primaryKeyId", primitiveSet.i.f);
    }
    return info;
  }
}
