/*
 * A Function1 whose behaviour depends on kind; any kind other than 7 returns Unit and ignores its
 * argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The code's small lambdas, chosen by kind: 7 formats a byte as two lowercase hex digits, 5 is
// the purchases update completion, which ignores its result.
public final class LambdaFunction implements Function1 {
  public final int kind;

  public LambdaFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object value) {
    if (kind == 7) {
      // -1 gives "ff" and 10 gives "0a"; the cast fails unless the argument is a Byte.
      return String.format("%02x", (Byte) value);
    }
    return Unit.INSTANCE;
  }
}
