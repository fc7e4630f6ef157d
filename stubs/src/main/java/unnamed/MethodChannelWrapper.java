// Stand-in for Flutter's MethodChannel.
package unnamed;

public final class MethodChannelWrapper {
  public final ChannelMessenger messenger;
  public final String name;

  public MethodChannelWrapper(ChannelMessenger messenger, String name) {
    this(messenger, name, DefaultMethodCodec.INSTANCE);
  }

  /**
   * The codec is ignored, so calls go to the Dart side unencoded.
   */
  public MethodChannelWrapper(ChannelMessenger messenger, String name, ChannelCodec codec) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setHandler(RequestHandler handler) {
    messenger.setHandler(name, handler);
  }

  public void invokeMethod(String method, Object arguments) {
    messenger.sendToDart(name, new MethodCallData(method, arguments));
  }
}
