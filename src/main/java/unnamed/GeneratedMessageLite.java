/*
 * Keeps a process-wide map from message class to default instance, and routes the creation of
 * instances and builders through each subclass's dynamicMethod table.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the generated messages. dynamicMethod(int) is the message's method table: 1
// is-initialized, 3 message info, 4 a new instance, 5 a new builder, 6 the default instance.
public abstract class GeneratedMessageLite extends AbstractMessageLite {
  /**
   * ConcurrentHashMap lets classes register from several threads; registering a class again
   * replaces its earlier default.
   */
  private static final Map<Class<?>, GeneratedMessageLite> defaults = new ConcurrentHashMap<>();

  public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    defaults.put(type, defaultInstance);
  }

  // The field tables are hidden, so the fields are read past and keep their defaults.
  public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] bytes) throws ProtoIoException {
    GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
    // The bytes are still walked, so malformed input throws ProtoIoException before any message is
    // returned.
    new CodedInput(bytes).skipFields(0);
    return message;
  }

  public final Object createBuilder() {
    return dynamicMethod(5);
  }

  public abstract Object dynamicMethod(int i);
}
