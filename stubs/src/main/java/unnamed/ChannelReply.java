// Stand-in for the reply callback of the in_app_purchase plugin's Pigeon channels.
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelReply {
  public final Function1 callback;
  public final String channelName;

  public ChannelReply(Function1 callback, String channelName, int kind) {
    this.callback = callback;
    this.channelName = channelName;
  }

  // The Dart side answers with a list; anything else means the channel was not reached.
  public void reply(Object reply) {
    // Any list counts as success here; Pigeon's generated code makes a list longer than one an
    // error.
    callback.invoke(reply instanceof List ? Unit.INSTANCE
        : new IllegalStateException("Unable to establish connection on channel: " + channelName));
  }
}
