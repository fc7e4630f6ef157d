/*
 * Holds a keyset's entries for lookup by output prefix, along with the primary entry and
 * annotations that monitoring reads. The entry list is a fixed-size view of the constructor's
 * varargs array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Primitive set of a keyset: the primary entry and the monitoring annotations.
public final class PrimitiveSet {
  public final PrimitiveEntry primary;
  public final MonitoringAnnotations annotations;
  private final List<PrimitiveEntry> entries;

  public PrimitiveSet(PrimitiveEntry primary, MonitoringAnnotations annotations, PrimitiveEntry... entries) {
    this.primary = primary;
    this.annotations = annotations;
    this.entries = Arrays.asList(entries);
  }

  // The entries with this output prefix, in the order they were given.
  public List<PrimitiveEntry> getPrimitive(byte[] prefix) {
    List<PrimitiveEntry> found = new ArrayList<>();
    for (PrimitiveEntry entry : entries) {
      // Arrays.equals compares contents, not identity, so a separately built prefix array still
      // finds its entries; when nothing matches, the result is an empty list.
      if (Arrays.equals(entry.outputPrefix, prefix)) {
        found.add(entry);
      }
    }
    return found;
  }
}
