// Stand-in for Flutter's StandardMethodCodec.
package unnamed;

public final class DefaultMethodCodec implements ChannelCodec {
  public static final DefaultMethodCodec INSTANCE = new DefaultMethodCodec();
}
