/*
 * Immutable holder: all four fields are final and set only in the constructor, so a bundle never
 * changes after it is built.
 */
package unnamed;

import android.content.Context;

// A context with the suppliers that go with it, as UpdateHandler.get() makes it.
public final class ContextBundle {
  public final Context context;
  public final TypedSupplier first;
  public final TypedSupplier second;
  public final int kind;

  public ContextBundle(Context context, TypedSupplier first, TypedSupplier second, int kind) {
    this.context = context;
    this.first = first;
    this.second = second;
    this.kind = kind;
  }
}
