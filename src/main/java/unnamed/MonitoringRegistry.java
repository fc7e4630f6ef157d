package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Monitoring registry: b the global one, c the client used while none is installed.
public final class s40 {
  public static final s40 b = new s40();
  public static final r40 c = new r40() {};

  public final AtomicReference<r40> a = new AtomicReference<>();
}
