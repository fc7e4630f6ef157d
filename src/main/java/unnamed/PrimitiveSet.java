package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Primitive set of a keyset: i the primary entry, j the monitoring annotations.
public final class s5 {
  public final s90 i;
  public final j40 j;
  private final List<s90> entries;

  public s5(s90 primary, j40 annotations, s90... entries) {
    this.i = primary;
    this.j = annotations;
    this.entries = Arrays.asList(entries);
  }

  // The entries with this output prefix, in the order they were given.
  public List<s90> t(byte[] prefix) {
    List<s90> found = new ArrayList<>();
    for (s90 entry : entries) {
      if (Arrays.equals(entry.c, prefix)) {
        found.add(entry);
      }
    }
    return found;
  }
}
