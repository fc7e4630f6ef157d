package unnamed;

import java.util.Map;

// Monitoring annotations of a keyset.
public final class j40 {
  public final Map<String, String> a;

  public j40(Map<String, String> a) {
    this.a = a;
  }
}
