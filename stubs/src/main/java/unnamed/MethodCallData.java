// Stand-in for Flutter's MethodCall.
package unnamed;

import java.util.Map;

public final class MethodCallData {
  public final String method;
  public final Object arguments;

  public MethodCallData(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  @Override
  public String toString() {
    return method + " " + arguments;
  }

  /**
   * Map only; Flutter also reads JSONObject arguments.
   */
  public Object argument(String key) {
    return arguments == null ? null : ((Map) arguments).get(key);
  }
}
