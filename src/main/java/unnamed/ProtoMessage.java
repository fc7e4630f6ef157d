/*
 * Base of serializable messages; serializingErrorMessage builds error text naming the runtime
 * class and the target.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoMessage {
  public abstract void writeTo(CodedOutput output) throws IOException;

  public String serializingErrorMessage(String target) {
    return "Serializing " + getClass().getName() + " to a " + target
        + " threw an IOException (should never happen).";
  }
}
