// Stand-in for the Flutter engine's binary messenger: routes the Dart side's method calls to the
// Android handlers by channel name, and what Android sends on a channel to the Dart side's listener.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

public final class ChannelMessenger {
  public final Map<String, RequestHandler> handlers = new HashMap<>();
  // The Dart side: takes (channel, message) and gives its reply.
  public BiFunction<String, Object, Object> dartListener;

  public void setHandler(String channel, RequestHandler handler) {
    handlers.put(channel, handler);
  }

  // The Dart side's way in: a method call on a channel, answered through the result.
  public void invokeFromDart(String channel, MethodCallData call, MethodResultSink result) {
    RequestHandler handler = handlers.get(channel);
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.handleRequest(call, result);
    }
  }

  public Object sendToDart(String channel, Object message) {
    // The reply returns at once, unlike BinaryMessenger, which answers later through a callback.
    return dartListener == null ? null : dartListener.apply(channel, message);
  }
}
