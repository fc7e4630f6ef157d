package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the generated messages. j(int) is the message's method table: j(1) is-initialized,
// j(3) message info, j(4) a new instance, j(5) a new builder, j(6) the default instance.
public abstract class p11 extends o01 {
  private static final Map<Class<?>, p11> defaults = new ConcurrentHashMap<>();

  public static void f(Class<?> type, p11 defaultInstance) {
    defaults.put(type, defaultInstance);
  }

  // The field tables are hidden, so the fields are read past and keep their defaults.
  public static p11 o(p11 defaultInstance, byte[] bytes) throws ProtoIoException {
    p11 message = (p11) defaultInstance.j(4);
    new z01(bytes).skipFields(0);
    return message;
  }

  public final Object k() {
    return j(5);
  }

  public abstract Object j(int i);
}
