// Stand-in for Flutter's BasicMessageChannel.
package unnamed;

public final class BasicChannel {
  public final ChannelMessenger messenger;
  public final String name;

  /**
   * The codec and task queue are ignored here, so messages go unencoded.
   */
  public BasicChannel(ChannelMessenger messenger, String name, ChannelCodec codec, Object taskQueue) {
    this.messenger = messenger;
    this.name = name;
  }

  public void send(Object message, ChannelReply reply) {
    reply.reply(messenger.sendToDart(name, message));
  }
}
